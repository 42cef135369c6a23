/*
 * Carries one karma int from the server to a client, where it overwrites the local player's
 * capability value on the main client thread.
 */
package com.quadano.karma;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class KarmaSyncPacket {
    private final int karma;

    public KarmaSyncPacket(int karma) {
        this.karma = karma;
    }

    public static void encode(KarmaSyncPacket msg, FriendlyByteBuf buf) {
        // Written as a fixed 4-byte int, which decode reads back in the same order.
        buf.writeInt(msg.karma);
    }

    public static KarmaSyncPacket decode(FriendlyByteBuf buf) {
        return new KarmaSyncPacket(buf.readInt());
    }

    public static void handle(KarmaSyncPacket msg, Supplier<NetworkEvent.Context> ctx) {
        // The capability is changed inside enqueueWork so it happens on the main client thread; if
        // no local player exists yet, the value is dropped.
        ctx.get().enqueueWork(() -> {
            if (Minecraft.m_91087_().f_91074_ != null) {
                Minecraft.m_91087_().f_91074_.getCapability(KarmaStorage.KARMA).ifPresent(cap -> {
                    cap.set(msg.karma);
                });
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
