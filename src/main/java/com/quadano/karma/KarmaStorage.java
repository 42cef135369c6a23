/*
 * Defines the per-player karma capability: the value is stored as a clamped int, attached to every
 * Player, saved as a single NBT int and copied to the new player entity on clone. Other classes
 * reach it through KARMA.
 */
package com.quadano.karma;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.core.Direction;
import net.minecraft.nbt.IntTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = KarmaMod.MOD_ID)
public class KarmaStorage {
    public static final Capability<IKarma> KARMA = CapabilityManager.get(new CapabilityToken<IKarma>() {});

    public interface IKarma {
        int get();
        void set(int v);
        void add(int v);
    }

    public static class Impl implements IKarma {
        /**
         * Every write goes through set, so the value always stays within [-1000, 1000].
         */
        private int value = 0;
        @Override public int get() { return value; }
        @Override public void set(int val) { value = Math.max(-1000, Math.min(1000, val)); }
        /**
         * Adding reuses set's clamp; 950 plus 100 stores 1000.
         */
        @Override public void add(int val) { set(value + val); }
    }

    public static class Provider implements ICapabilityProvider, ICapabilitySerializable<IntTag> {
        private final Impl impl = new Impl();
        /**
         * One LazyOptional is built per provider and returned for every KARMA lookup; any other
         * capability gets an empty result.
         */
        private final LazyOptional<IKarma> holder = LazyOptional.of(() -> impl);

        @Nonnull
        @Override
        public <T> LazyOptional<T> getCapability(@Nonnull Capability<T> cap, @Nullable Direction side) {
            return cap == KARMA ? holder.cast() : LazyOptional.empty();
        }

        @Override public IntTag serializeNBT() { return IntTag.m_128679_(impl.get()); }
        /**
         * Loaded values pass through set, so an out-of-range saved number is clamped on load.
         */
        @Override public void deserializeNBT(IntTag nbt) { impl.set(nbt.m_7047_()); }
    }

    @SubscribeEvent
    public static void attach(AttachCapabilitiesEvent<Entity> event) {
        if (event.getObject() instanceof Player) {
            event.addCapability(new ResourceLocation(KarmaMod.MOD_ID, "karma"), new Provider());
        }
    }

    @SubscribeEvent
    public static void onPlayerClone(PlayerEvent.Clone event) {
        Player originalPlayer = event.getOriginal();
        Player newPlayer = event.getEntity();
        originalPlayer.reviveCaps();
        originalPlayer.getCapability(KARMA).ifPresent(oldCap ->
                newPlayer.getCapability(KARMA).ifPresent(newCap -> newCap.set(oldCap.get()))
        );
        originalPlayer.invalidateCaps();
    }
}
