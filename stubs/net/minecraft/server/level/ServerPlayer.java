// Stand-in for the game's ServerPlayer.
package net.minecraft.server.level;

import java.util.*;

import net.minecraft.world.entity.player.*;

public class ServerPlayer extends Player {
    public ServerPlayer(ServerLevel level, UUID uuid) { super(level, uuid); }
}
