// Stand-in for Forge's SimpleChannel: version checks; messages go to the one client.
package net.minecraftforge.network.simple;

import java.util.*;
import java.util.function.*;

import io.netty.buffer.*;
import net.minecraft.network.*;
import net.minecraft.resources.*;
import net.minecraftforge.network.*;

public class SimpleChannel {
    private final ResourceLocation name;
    private final Supplier<String> version;
    private final Predicate<String> clientAccepted, serverAccepted;
    private final Map<Class<?>, Consumer<Object>> messages = new HashMap<>();

    public SimpleChannel(ResourceLocation name, Supplier<String> version, Predicate<String> clientAccepted, Predicate<String> serverAccepted) {
        this.name = name;
        this.version = version;
        this.clientAccepted = clientAccepted;
        this.serverAccepted = serverAccepted;
    }

    /** Why a client of this version (the channel's own when null) is refused, or null when it may join. */
    public String refusal(String clientVersion) {
        String client = clientVersion != null ? clientVersion : version.get();
        return serverAccepted.test(client) && clientAccepted.test(version.get()) ? null
                : "channel " + name + " has version " + version.get() + ", the client " + client;
    }

    /**
     * The id is ignored, and a second registration of the same class replaces the first.
     */
    public <M> void registerMessage(int id, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
            BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        messages.put(type, message -> {
            FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
            encoder.accept(type.cast(message), buf);
            NetworkEvent.Context context = new NetworkEvent.Context();
            handler.accept(decoder.apply(buf), () -> context);
        });
    }

    /**
     * Ignores the target and runs the handler at once, unlike the game, which sends the message
     * over the network to the chosen players.
     */
    public void send(PacketDistributor.PacketTarget target, Object message) { messages.get(message.getClass()).accept(message); }
}
