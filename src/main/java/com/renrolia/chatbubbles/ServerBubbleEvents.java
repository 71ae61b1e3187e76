/*
 * Turns each accepted server chat message into a ChatBubblePacket that is sent to every connected
 * player, sender included.
 */
package com.renrolia.chatbubbles;

import com.renrolia.chatbubbles.net.ChatBubblePacket;
import com.renrolia.chatbubbles.net.Net;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.ServerChatEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.network.PacketDistributor;

public class ServerBubbleEvents {

    /**
     * Lowest priority makes this run after other handlers, so a message they cancel is caught by
     * the check below.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public void onChat(ServerChatEvent event) {
        if (event.isCanceled()) return;
        ServerPlayer sp = event.getPlayer();
        if (sp == null) return;

        String msg = event.getRawText();
        if (msg == null || msg.isBlank()) return;

        // Text longer than 200 characters is cut to its first 200, which keeps it within the
        // packet's 256 string limit.
        if (msg.length() > 200) msg = msg.substring(0, 200);

        ChatBubbles.LOGGER.info("[ChatBubbles] Broadcasting bubble for {} ({}): {}",
                sp.m_36316_().getName(), sp.m_20148_(), msg);
        Net.CHANNEL.send(PacketDistributor.ALL.noArg(), new ChatBubblePacket(sp.m_20148_(), msg));
    }
}
