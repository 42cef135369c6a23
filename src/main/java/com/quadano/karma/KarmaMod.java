/*
 * Mod entry point. It creates the network channel, registers the meditation mat block and item,
 * and hooks the karma, sleep and client overlay handlers onto the event buses. Client-only parts
 * are registered only on the client dist, and the sync packet is registered under id 0.
 */
package com.quadano.karma;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod(KarmaMod.MOD_ID)
public class KarmaMod {
    public static final String MOD_ID = "quadano";
    private static final String PROTOCOL_VERSION = "1";
    /**
     * Both sides report version "1" and accept only an exact match, so a client and server with
     * different protocol strings are refused.
     */
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation(MOD_ID, "main"),
            () -> PROTOCOL_VERSION,
            PROTOCOL_VERSION::equals,
            PROTOCOL_VERSION::equals
    );

    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, MOD_ID);
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, MOD_ID);

    /**
     * The block and item share the registry name "meditation_mat", which onCraft matches on.
     */
    public static final RegistryObject<Block> PILLOW_BLOCK = BLOCKS.register("meditation_mat", PillowBlock::new);
    public static final RegistryObject<Item> PILLOW_ITEM = ITEMS.register("meditation_mat",
            () -> new PillowItem(new Item.Properties()));

    public KarmaMod() {
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        // The deferred registers must be attached to the mod bus here so their entries are created
        // during registration.
        BLOCKS.register(bus); ITEMS.register(bus);
        bus.addListener(this::common);
        // Checked at load time so the client setup listener, and with it the overlay, is never
        // added on a dedicated server.
        if (FMLEnvironment.dist.isClient()) bus.addListener(this::client);
        MinecraftForge.EVENT_BUS.register(new KarmaEvents());
        MinecraftForge.EVENT_BUS.register(new SleepHandler());
        // Message id 0 binds KarmaSyncPacket's encode, decode and handle; sender and receiver must
        // use the same id.
        CHANNEL.registerMessage(0, KarmaSyncPacket.class, KarmaSyncPacket::encode, KarmaSyncPacket::decode, KarmaSyncPacket::handle);
    }

    private void common(FMLCommonSetupEvent e) {}
    private void client(FMLClientSetupEvent e) { MinecraftForge.EVENT_BUS.register(new KarmaOverlay()); }
}
