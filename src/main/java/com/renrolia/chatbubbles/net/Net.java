/*
 * Creates the mod's one channel, chatbubbles:main, and registers ChatBubblePacket on it as id 0.
 * ChatBubbles calls register from its constructor.
 */
package com.renrolia.chatbubbles.net;

import com.renrolia.chatbubbles.ChatBubbles;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public final class Net {
    private Net() {}

    private static final String VERSION = "1";
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation(ChatBubbles.MODID, "main"),
            () -> VERSION,
            VERSION::equals,
            VERSION::equals
    );

    public static void register() {
        CHANNEL.registerMessage(0, ChatBubblePacket.class, ChatBubblePacket::encode, ChatBubblePacket::decode, ChatBubblePacket::handle);
    }
}
