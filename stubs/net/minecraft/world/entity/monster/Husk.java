// Stand-in for the game's Husk.
package net.minecraft.world.entity.monster;

import net.minecraft.world.level.*;

public class Husk extends Zombie {
    public Husk(Level level) { super(level); }
}
