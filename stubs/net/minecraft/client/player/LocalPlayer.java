// Stand-in for the game's LocalPlayer.
package net.minecraft.client.player;

import java.util.*;

import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;

public class LocalPlayer extends Player {
    public LocalPlayer(Level level, UUID uuid) { super(level, uuid); }
}
