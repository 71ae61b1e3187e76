/*
 * Mod entry point whose constructor wires everything at load: it registers BubbleConfig.SPEC as a
 * client config file, sets up the packet channel and puts a ServerBubbleEvents instance on the
 * Forge event bus.
 */
package com.renrolia.chatbubbles;

import com.renrolia.chatbubbles.net.Net;
import com.mojang.logging.LogUtils;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;

import org.slf4j.Logger;

@Mod(ChatBubbles.MODID)
public class ChatBubbles {
    public static final String MODID = "chatbubbles";
    public static final Logger LOGGER = LogUtils.getLogger();

    public ChatBubbles() {
        LOGGER.info("[ChatBubbles] Initializing (side setup)");
        // As a CLIENT config, this file is loaded only on the client side.
        ModLoadingContext.get().registerConfig(ModConfig.Type.CLIENT, BubbleConfig.SPEC, "chatbubbles-client.toml");
        Net.register();
        MinecraftForge.EVENT_BUS.register(new ServerBubbleEvents());
    }
}
