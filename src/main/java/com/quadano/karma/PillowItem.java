/*
 * Places the pillow block and starts a meditation session for a player. startMeditation first
 * checks the shared KarmaEvents state and a one-minute cooldown per player. It then records the
 * player in three KarmaEvents maps keyed by UUID, applies two effects, spawns a seat entity at the
 * given position and mounts the player on it. All bookkeeping lives in static maps keyed by player
 * UUID, so it is shared by every instance.
 */
package com.quadano.karma;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;

public class PillowItem extends BlockItem {

    /**
     * Holds the wall-clock milliseconds of each player's last successful start; this class only
     * adds or overwrites entries.
     */
    private static final Map<UUID, Long> COOLDOWN = new HashMap<>();

    public PillowItem(Properties properties) {
        super(KarmaMod.PILLOW_BLOCK.get(), properties);
    }

    @Override
    public InteractionResult m_40576_(BlockPlaceContext context) {
        return super.m_40576_(context);
    }

    public static void startMeditation(Player player, BlockPos pos) {
        if (player.m_9236_().f_46443_) return;

        UUID playerUuid = player.m_20148_();

        // Checked before the cooldown, so a repeat attempt while meditating neither reports a
        // cooldown nor resets the stored timestamp.
        if (KarmaEvents.IS_MEDITATING.getOrDefault(playerUuid, false)) {
            player.m_5661_(Component.m_237115_("quadano.meditation.already"), true);
            return;
        }

        long lastTime = COOLDOWN.getOrDefault(playerUuid, 0L);
        long timeSinceLast = System.currentTimeMillis() - lastTime;
        long cooldownInMillis = 60 * 1000;

        // A stored 0 means no earlier start. Example: a start 45 500 ms ago leaves 14 500 ms, and
        // ceil(14.5) reports 15 seconds.
        if (timeSinceLast < cooldownInMillis && lastTime != 0) {
            long secondsLeft = (long) Math.ceil((cooldownInMillis - timeSinceLast) / 1000.0);
            player.m_5661_(Component.m_237110_("quadano.meditation.cooldown", (int) secondsLeft), true);
            return;
        }

        // The timestamp and both KarmaEvents entries are written before the seat exists, under the
        // same UUID key the seat is later stored under.
        COOLDOWN.put(playerUuid, System.currentTimeMillis());
        KarmaEvents.MEDITATION_TICKS.put(playerUuid, 0);
        KarmaEvents.IS_MEDITATING.put(playerUuid, true);

        player.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 100, 254, false, false, true));
        player.m_7292_(new MobEffectInstance(MobEffects.f_19618_, 100, 254, false, false, true));

        // Invisible armor stand on the pillow that the player sits on
        Level level = player.m_9236_();
        // The 0.5 offsets centre the seat on the block column, and 0.1 lifts it just above the
        // block's base.
        ArmorStand seat = new ArmorStand(level, pos.m_123341_() + 0.5, pos.m_123342_() + 0.1, pos.m_123343_() + 0.5);
        seat.m_6842_(true);
        seat.m_20242_(true);
        seat.m_20331_(true);
        seat.m_31678_(true);
        // Bit 0x01 of the client flags makes the armor stand small
        byte flags = (byte)(seat.m_20088_().m_135370_(ArmorStand.f_31524_) | 0x01);
        seat.m_20088_().m_135381_(ArmorStand.f_31524_, flags);

        level.m_7967_(seat);
        KarmaEvents.MEDITATION_SEAT.put(playerUuid, seat);

        player.m_7998_(seat, true);

        player.m_5661_(Component.m_237115_("quadano.meditation.start"), true);
    }
}
