// Stand-in for the game's Player: messages are printed.
package net.minecraft.world.entity.player;

import java.util.*;

import net.minecraft.network.chat.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;

public class Player extends LivingEntity {
    private final Inventory inventory = new Inventory();

    public Player(Level level, UUID uuid) {
        super(level);
        this.uuid = uuid;
    }

    public Inventory m_150109_() { return inventory; }
    /**
     * Prints for every subclass, while the game's base Player method does nothing.
     */
    public void m_5661_(Component message, boolean actionBar) {
        System.out.println((actionBar ? "[action bar] " : "[chat] ") + message.getString());
    }
}
