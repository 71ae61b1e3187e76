// Stands in for the host: one client, the local one, connected when both sides accept the version.
package net.minecraftforge.network.simple;

import io.netty.buffer.Unpooled;
import java.util.*;
import java.util.function.*;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.*;

public class SimpleChannel {
    private final boolean connected;
    private final Map<Class<?>, Consumer<Object>> deliveries = new HashMap<>();

    public SimpleChannel(boolean connected) { this.connected = connected; }

    public <M> IndexedMessageCodec.MessageHandler<M> registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
            Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        deliveries.put(type, message -> {
            FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
            encoder.accept(type.cast(message), buf);
            handler.accept(decoder.apply(buf), NetworkEvent.Context::new);
        });
        return new IndexedMessageCodec.MessageHandler<>();
    }

    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        // Ignores the target and hands the message, encoded and then decoded, straight to its own
        // handler instead of sending it over the network.
        if (connected) deliveries.get(message.getClass()).accept(message);
    }
}
