/*
 * Carries one player UUID and its chat text from the server to clients. Encode and decode must
 * handle the same fields in the same order.
 */
package com.renrolia.chatbubbles.net;

import com.renrolia.chatbubbles.client.ClientBubbles;

import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

public class ChatBubblePacket {
    private final UUID id;
    private final String message;

    public ChatBubblePacket(UUID id, String message) {
        this.id = id;
        // A null message is stored as "", so encode never writes null.
        this.message = message == null ? "" : message;
    }

    public static void encode(ChatBubblePacket pkt, FriendlyByteBuf buf) {
        buf.m_130077_(pkt.id);
        buf.m_130072_(pkt.message, 256);
    }

    public static ChatBubblePacket decode(FriendlyByteBuf buf) {
        return new ChatBubblePacket(buf.m_130259_(), buf.m_130136_(256));
    }

    public static void handle(ChatBubblePacket pkt, Supplier<NetworkEvent.Context> ctx) {
        // The work is queued to the main thread, and DistExecutor runs the store only on a client,
        // so a dedicated server does nothing with it.
        ctx.get().enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> ClientBubbles.put(pkt.id, pkt.message)));
        ctx.get().setPacketHandled(true);
    }
}
