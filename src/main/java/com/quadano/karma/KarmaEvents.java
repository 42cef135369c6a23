/*
 * Runs the server-side karma rules for players: combat and forbidden food lower karma, meditation
 * raises it, and karma thresholds decide effects, mob hostility and ore highlighting. Karma
 * changes go through the KarmaStorage capability, and each change is pushed to the owning client
 * as a KarmaSyncPacket. onPlayerTick is the heartbeat: every 20 ticks it applies karma effects and
 * sweeps the inventory, and on every tick it advances an active meditation. The three static maps
 * hold each player's meditation state between ticks, onDismount and stopMeditation. stopMeditation
 * clears that state and hands out the reward.
 */
package com.quadano.karma;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.entity.monster.Husk;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityMountEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.PacketDistributor;

@Mod.EventBusSubscriber(modid = KarmaMod.MOD_ID)
public class KarmaEvents {
    /**
     * Items treated as flesh; the same set drives both the once-a-second inventory sweep and the
     * right-click refusal in onEat.
     */
    private static final Set<Item> MEAT = Set.of(
            Items.f_42579_, Items.f_42580_, Items.f_42485_, Items.f_42486_,
            Items.f_42581_, Items.f_42582_, Items.f_42658_, Items.f_42659_,
            Items.f_42697_, Items.f_42698_, Items.f_42583_, Items.f_42526_,
            Items.f_42530_, Items.f_42527_, Items.f_42531_, Items.f_42528_,
            Items.f_42529_
    );

    /**
     * Blocks the ore scan looks for; Set.of throws at class initialisation if any entry repeats.
     */
    private static final Set<Block> ORES = Set.of(
            Blocks.f_50089_, Blocks.f_152474_,
            Blocks.f_49995_, Blocks.f_152467_,
            Blocks.f_49996_, Blocks.f_152468_,
            Blocks.f_50264_, Blocks.f_152479_,
            Blocks.f_50331_, Blocks.f_49998_,
            Blocks.f_50722_
    );

    /**
     * Meditation state keyed by player UUID; stopMeditation removes all three entries, and a
     * missing entry reads as zero ticks, no seat or not meditating.
     */
    public static final Map<UUID, Integer> MEDITATION_TICKS = new HashMap<>();
    public static final Map<UUID, ArmorStand> MEDITATION_SEAT = new HashMap<>();
    public static final Map<UUID, Boolean> IS_MEDITATING = new HashMap<>();

    /**
     * Server only: adds to or overwrites the stored karma, which the capability clamps, then sends
     * the resulting value to that player alone so the HUD matches the server.
     */
    public static void syncAndMessage(Player player, int karma, boolean add) {
        if (player.m_9236_().f_46443_) return;

        player.getCapability(KarmaStorage.KARMA).ifPresent(cap -> {
            if (add) cap.add(karma);
            else cap.set(karma);

            KarmaMod.CHANNEL.send(PacketDistributor.PLAYER.with(() -> (ServerPlayer) player),
                    new KarmaSyncPacket(cap.get()));
        });
    }

    /**
     * Walks a cube around the player and ensures each listed ore has one tagged helper armor stand
     * carrying a short-lived effect, spawning it if absent and refreshing it if present.
     */
    private static void scanAndHighlightOres(Player player) {
        Level level = player.m_9236_();
        BlockPos playerPos = player.m_20183_();
        // A radius of 8 gives 17 positions per axis, so each call reads 17 × 17 × 17 = 4913 block
        // states.
        int radius = 8;

        for (int x = -radius; x <= radius; x++) {
            for (int y = -radius; y <= radius; y++) {
                for (int z = -radius; z <= radius; z++) {
                    BlockPos targetPos = playerPos.m_7918_(x, y, z);
                    Block block = level.m_8055_(targetPos).m_60734_();

                    if (ORES.contains(block)) {
                        // The box covers the block below targetPos, where the highlighter's point
                        // hitbox sits (0.75 below the ore), and is used to find an existing one there.
                        AABB box = new AABB(targetPos.m_7918_(0, -1, 0));

                        boolean alreadyHighlighted = !level.m_6443_(ArmorStand.class, box,
                                e -> e.getPersistentData().m_128441_("quadano_ore_light")).isEmpty();

                        if (!alreadyHighlighted) {
                            ArmorStand highlighter = new ArmorStand(level,
                                    targetPos.m_123341_() + 0.5,
                                    targetPos.m_123342_() - 0.75,
                                    targetPos.m_123343_() + 0.5);
                            highlighter.m_6842_(true);
                            highlighter.m_20242_(true);
                            highlighter.m_20331_(true);

                            // 0x10 marks the armor stand as a marker without a hitbox
                            byte currentFlags = highlighter.m_20088_().m_135370_(ArmorStand.f_31524_);
                            highlighter.m_20088_().m_135381_(ArmorStand.f_31524_, (byte)(currentFlags | 16));

                            highlighter.getPersistentData().m_128379_("quadano_ore_light", true);
                            // The effect lasts 40 ticks while the scan repeats every 20, so it
                            // stays on while the player is in range and lapses within 40 ticks
                            // after they leave.
                            highlighter.m_7292_(new MobEffectInstance(MobEffects.f_19619_, 40, 0, false, false, false));

                            level.m_7967_(highlighter);
                        } else {
                            // Re-queries the same box rather than reusing the emptiness check, so
                            // every tagged stand there gets its effect renewed.
                            level.m_6443_(ArmorStand.class, box,
                                    e -> e.getPersistentData().m_128441_("quadano_ore_light"))
                                    .forEach(e -> e.m_7292_(new MobEffectInstance(MobEffects.f_19619_, 40, 0, false, false, false)));
                        }
                    }
                }
            }
        }
    }

    /**
     * Thresholds are cumulative, so a player at -1000 also gets the -100 and -500 outcomes.
     * Because karma is clamped to [-1000, 1000], the top and bottom branches fire only at exactly
     * 1000 or -1000.
     */
    private static void applyKarmaEffects(Player player, int karma) {
        if (player.m_9236_().f_46443_ || !player.m_6084_()) return;

        // Applied only when absent, so the 240-tick effect runs out before it is granted again
        // instead of being reset every second.
        if (karma >= 1000) {
            if (!player.m_21023_(MobEffects.f_19605_))
                player.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 240, 1, false, false, false));
        }

        // The hero flag is written on every check, so it turns false again as soon as karma drops
        // below 500.
        if (karma >= 500) {
            player.getPersistentData().m_128379_("quadano_hero", true);
            scanAndHighlightOres(player);
        } else {
            player.getPersistentData().m_128379_("quadano_hero", false);
        }

        // Every iron golem within 128 blocks of the player's bounding box is told to target them;
        // it is re-checked every 20 ticks while karma stays at or below -100.
        if (karma <= -100) {
            AABB box = player.m_20191_().m_82400_(128.0);
            player.m_9236_().m_45976_(IronGolem.class, box).forEach(golem -> {
                if (golem.m_5448_() != player) golem.m_6710_(player);
            });
        }

        if (karma <= -500) {
            if (!player.m_21023_(MobEffects.f_19594_))
                player.m_7292_(new MobEffectInstance(MobEffects.f_19594_, 1200, 0, false, false, false));
        }

        if (karma <= -1000) {
            if (!player.m_21023_(MobEffects.f_19615_))
                player.m_7292_(new MobEffectInstance(MobEffects.f_19615_, 100, 0, false, false, false));
            if (!player.m_21023_(MobEffects.f_19612_))
                player.m_7292_(new MobEffectInstance(MobEffects.f_19612_, 100, 2, false, false, false));

            AABB box = player.m_20191_().m_82400_(128.0);
            player.m_9236_().m_45976_(Zombie.class, box).forEach(z -> {
                if (z.m_5448_() != player) z.m_6710_(player);
            });
            player.m_9236_().m_45976_(Husk.class, box).forEach(h -> {
                if (h.m_5448_() != player) h.m_6710_(player);
            });
        }
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent e) {
        // Only the START phase passes, so meditation ticks are counted once per game tick.
        if (e.phase == TickEvent.Phase.END) return;
        Player p = e.player;
        if (p.m_9236_().f_46443_) return;

        UUID id = p.m_20148_();

        // 20 ticks is one second, so effects and the meat sweep each run once per second; both use
        // the same tick count and fire on the same tick.
        if (p.f_19797_ % 20 == 0) {
            p.getCapability(KarmaStorage.KARMA).ifPresent(cap -> applyKarmaEffects(p, cap.get()));
        }

        if (p.f_19797_ % 20 == 0) {
            // Only the first meat stack found is hit, removed and reported; the break limits the
            // penalty to one stack per second.
            for (ItemStack stack : p.m_150109_().f_35974_) {
                if (MEAT.contains(stack.m_41720_())) {
                    p.m_6469_(p.m_269291_().m_269425_(), 1.0f);
                    p.m_150109_().m_36057_(stack);
                    p.m_5661_(Component.m_237115_("quadano.karma.desecration"), true);
                    break;
                }
            }
        }

        if (IS_MEDITATING.getOrDefault(id, false)) {
            ArmorStand seat = MEDITATION_SEAT.get(id);
            // Meditation ends unsuccessfully if the seat entry is missing, the seat is dead, or
            // the player rides something else.
            if (seat == null || !seat.m_6084_() || p.m_20202_() != seat) {
                stopMeditation(p, false);
                return;
            }

            // Zeroes the player's motion every tick so they stay still while seated.
            p.m_20334_(0, 0, 0);

            int ticks = MEDITATION_TICKS.getOrDefault(id, 0) + 1;
            MEDITATION_TICKS.put(id, ticks);

            // With 100 ticks needed: ticks 20 → ceil(80/20) = 4, then 3, 2 and 1 at ticks 40, 60
            // and 80; at tick 100 no message is sent and the session completes.
            int secondsLeft = (int) Math.ceil((100 - ticks) / 20.0);
            if (ticks % 20 == 0 && ticks < 100) {
                p.m_5661_(Component.m_237110_("quadano.meditation.remaining", secondsLeft), true);
            }

            if (ticks >= 100) {
                stopMeditation(p, true);
            }
        }
    }

    @SubscribeEvent
    public static void onDismount(EntityMountEvent event) {
        // Blocks leaving the seat only while that player is meditating on that exact armor stand;
        // any other dismount goes ahead.
        if (event.isDismounting() && event.getEntityBeingMounted() instanceof ArmorStand seat) {
            if (event.getEntityMounting() instanceof Player player) {
                UUID id = player.m_20148_();
                if (IS_MEDITATING.getOrDefault(id, false) && MEDITATION_SEAT.get(id) == seat) {
                    event.setCanceled(true);
                }
            }
        }
    }

    /**
     * Ends a meditation on the server, either completed or interrupted. It clears state, removes
     * two effects, takes the player off the seat and discards the seat, then grants the reward on
     * success.
     */
    public static void stopMeditation(Player player, boolean success) {
        if (player.m_9236_().f_46443_) return;
        UUID id = player.m_20148_();
        MEDITATION_TICKS.remove(id);
        // The meditating flag and the seat entry are removed before the dismount below; otherwise
        // onDismount would cancel it.
        IS_MEDITATING.remove(id);
        player.m_21195_(MobEffects.f_19606_);
        player.m_21195_(MobEffects.f_19618_);

        ArmorStand seat = MEDITATION_SEAT.remove(id);
        if (seat != null) {
            player.m_8127_();
            seat.m_146870_();
        }

        if (success) {
            player.m_5661_(Component.m_237115_("quadano.meditation.complete"), true);
            player.getCapability(KarmaStorage.KARMA).ifPresent(cap -> {
                // Negative karma earns more: -300 becomes -100, while 990 plus 50 is clamped to
                // 1000.
                int amountToAdd = (cap.get() < 0) ? 200 : 50;
                cap.add(amountToAdd);
                KarmaMod.CHANNEL.send(PacketDistributor.PLAYER.with(() -> (ServerPlayer) player),
                        new KarmaSyncPacket(cap.get()));
            });
            player.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 100, 1));
        } else {
            player.m_5661_(Component.m_237115_("quadano.meditation.interrupted"), true);
        }
    }

    @SubscribeEvent
    public static void onPlayerRespawn(PlayerEvent.PlayerRespawnEvent event) {
        // Resends the stored karma after respawn so the HUD shows the value copied across in
        // KarmaStorage.onPlayerClone.
        Player player = event.getEntity();
        if (!player.m_9236_().f_46443_) {
            player.getCapability(KarmaStorage.KARMA).ifPresent(cap -> {
                KarmaMod.CHANNEL.send(PacketDistributor.PLAYER.with(() -> (ServerPlayer) player),
                        new KarmaSyncPacket(cap.get()));
            });
        }
    }

    @SubscribeEvent
    public static void onEat(PlayerInteractEvent.RightClickItem e) {
        ItemStack stack = e.getItemStack();
        if (MEAT.contains(stack.m_41720_())) {
            Player p = e.getEntity();
            if (!p.m_9236_().f_46443_) {
                p.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 300, 1));
                syncAndMessage(p, -10, true);
                p.m_5661_(Component.m_237115_("quadano.karma.flesh_attempt"), true);
            }
            // Cancelled on both sides so neither the client nor the server goes on to use the
            // item.
            e.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock e) {
        Level level = e.getLevel();
        BlockPos pos = e.getPos();
        Player player = e.getEntity();

        // Right-clicking the meditation mat block starts a meditation and cancels the normal block
        // interaction; this check runs on both sides.
        if (level.m_8055_(pos).m_60713_(KarmaMod.PILLOW_BLOCK.get())) {
            PillowItem.startMeditation(player, pos);
            e.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void onDamage(LivingHurtEvent e) {
        // Any hurt caused by a player costs that player 10 karma, whatever the victim.
        if (e.getSource().m_7640_() instanceof Player p) {
            if (!p.m_9236_().f_46443_) {
                syncAndMessage(p, -10, true);
                p.m_5661_(Component.m_237115_("quadano.karma.ahimsa"), true);
            }
        }
    }

    @SubscribeEvent
    public static void onKill(LivingDeathEvent e) {
        // A death caused by a player costs that player 40 karma.
        if (e.getSource().m_7640_() instanceof Player p) {
            if (!p.m_9236_().f_46443_) {
                syncAndMessage(p, -40, true);
                p.m_5661_(Component.m_237115_("quadano.karma.kill"), true);
            }
        }
    }

    @SubscribeEvent
    public static void onCraft(PlayerEvent.ItemCraftedEvent e) {
        // Matches any crafted block item whose description id contains "meditation_mat" and sends
        // a chat message rather than an action-bar one.
        if (e.getCrafting().m_41720_() instanceof BlockItem) {
            if (e.getCrafting().m_41720_().m_5524_().contains("meditation_mat")) {
                e.getEntity().m_5661_(Component.m_237115_("quadano.craft.learned"), false);
            }
        }
    }
}
