/*
 * Advances the level's time while a player rides an armor stand at night, checked on each player
 * tick in the start phase only.
 */
package com.quadano.karma;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class SleepHandler {
    @SubscribeEvent
    public void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase == TickEvent.Phase.END) return;
        if (event.player.m_9236_().f_46443_) return;

        Player player = event.player;

        if (player.m_20159_() && player.m_20202_() != null) {
            // The match is by type name, so any armor stand counts, not only meditation seats.
            String entityName = player.m_20202_().m_6095_().toString().toLowerCase();

            // Sitting on an armor stand at night speeds up time
            if (entityName.contains("armor_stand")) {
                if (player.m_9236_().m_46462_() && player.m_9236_() instanceof ServerLevel serverLevel) {
                    long currentTime = serverLevel.m_46468_();
                    // The step runs once per riding player, so two seated players add 200 per
                    // tick.
                    serverLevel.m_8615_(currentTime + 100L);
                }
            }
        }
    }
}
