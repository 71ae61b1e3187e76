/*
 * Drives the chat bubble mod through the SinglePlayer host, whose fixed players are Steve, the
 * local viewer at x 0, Alex at 5, Sam sneaking at -4 and Faraway at 60. Each test starts from
 * default settings through config, reads each player's stored bubble by UUID through bubble, and
 * picks one player's lines out of a frame through over.
 */
package com.renrolia.chatbubbles;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.PoseStack;
import com.renrolia.chatbubbles.client.ClientBubbles;
import host.SinglePlayer;
import java.nio.file.*;
import java.util.List;
import net.minecraft.client.gui.Font.DisplayMode;
import net.minecraft.client.renderer.MultiBufferSource.*;
import net.minecraftforge.client.event.RenderNameTagEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.ServerChatEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;
import org.junit.jupiter.api.*;

class ChatBubblesTest {
    static final Path FILE = Path.of("config/chatbubbles-client.toml");

    // Writes the config file (none for null), loads it and answers what was saved.
    static String config(String table) throws Exception {
        Files.deleteIfExists(FILE);
        // An empty table still writes the section header, so every key takes its default; null
        // leaves no file, so the load has to create it.
        if (table != null) Files.writeString(FILE, "[chatbubbles]\n" + table);
        ModLoadingContext.get().registerConfig(ModConfig.Type.CLIENT, BubbleConfig.SPEC, "chatbubbles-client.toml");
        return Files.readString(FILE);
    }

    static String bubble(String name) {
        ClientBubbles.Bubble b = ClientBubbles.get(SinglePlayer.PLAYERS.get(name).m_20148_());
        return b == null ? null : b.message();
    }

    // What a frame draws over the player at x; "~" marks a SEE_THROUGH pass.
    static List<String> over(double x) {
        // The players stand at least 4 blocks apart on x, so a 2-block window picks out one of
        // them; any mode other than NORMAL gets the mark.
        return SinglePlayer.frame().stream().filter(d -> Math.abs(d.position().x - x) < 2).map(d -> d.text() + (d.mode() == DisplayMode.NORMAL ? "" : "~")).toList();
    }

    @BeforeEach
    void start() throws Exception {
        SinglePlayer.load();
        // Each test starts from defaults, because earlier tests change the width, the line count
        // and the duration.
        config("");
    }

    @Test
    void configIsCreatedWithDefaultsAndLoadsClamped() throws Exception {
        assertTrue(config(null).matches("(?s).*durationSeconds = 5.*maxWidthPixels = 160.*maxMessageLines = 5.*rangeBlocks = 48.*"));
        // Out-of-range values are saved clamped: a duration of 0 becomes 1, and 99 lines become
        // 15.
        String saved = config("durationSeconds = 0\nmaxMessageLines = 99\n");
        assertTrue(saved.matches("(?s).*durationSeconds = 1.*maxMessageLines = 15.*maxWidthPixels = 160.*"));
        // Faraway stands past the 48-block range, yet a bubble is still stored for him.
        SinglePlayer.chat("Faraway", "bye");
        assertEquals("bye", bubble("Faraway"));
        // 1100 ms outlasts the clamped duration of one second.
        Thread.sleep(1100);
        assertNull(bubble("Faraway"));
    }

    /**
     * Stays on the shared bus for the later tests, but it cancels only the exact text cancel me.
     */
    public static class Canceller {
        @SubscribeEvent
        public void onChat(ServerChatEvent event) { event.setCanceled(event.getRawText().equals("cancel me")); }
    }

    @Test
    void chatBecomesThePlayersBubbleUnlessCancelledOrBlankAndIsCutTo200() {
        MinecraftForge.EVENT_BUS.register(new Canceller());
        SinglePlayer.chat("Sam", "déjà vu, こんにちは");
        SinglePlayer.chat("Sam", "cancel me");
        SinglePlayer.chat("Sam", " ");
        assertEquals("déjà vu, こんにちは", bubble("Sam"));
        SinglePlayer.chat("Sam", "x".repeat(250));
        assertEquals("x".repeat(200), bubble("Sam"));
    }

    @Test
    void nearChatIsDrawnWrappedAndCutOverThePlayerInOnePassWhenSneakingAndFarChatNot() throws Exception {
        // At 6 pixels a character, 60 pixels fits 10 characters, so the text wraps to one two,
        // three four and five, and the 2-line limit drops five.
        config("maxWidthPixels = 60\nmaxMessageLines = 2\n");
        SinglePlayer.chat("Alex", "one two three four five");
        SinglePlayer.chat("Sam", "psst");
        SinglePlayer.chat("Faraway", "too far");
        // Alex gets two passes for every line, the marked one first; Sam, who is sneaking, gets
        // one pass; Faraway, 60 blocks off, gets nothing.
        assertEquals(List.of("Alex~", "Alex", "~", "", "one two~", "one two", "three four~", "three four"), over(5));
        assertEquals(List.of("Sam", "", "psst"), over(-4));
        assertTrue(over(60).isEmpty());
        // Alex's draws come first because the host skips Steve; index 6 is the second message
        // line, 0.75 below the name at index 0.
        List<Draw> alex = SinglePlayer.frame();
        assertEquals(1.8 + 0.9 + 1.0, alex.get(0).position().y, 1e-3);
        assertEquals(1.8 + 0.9 + 0.25, alex.get(6).position().y, 1e-3);
    }

    @Test
    void yourOwnChatIsDrawnOnceInItsLevelStageOnly() {
        SinglePlayer.chat("Steve", "me");
        // The host posts no name-tag event for Steve, so these lines come from a level-stage
        // handler, and they appear once although two stages are posted.
        assertEquals(List.of("Steve~", "Steve", "~", "", "me~", "me"), over(0));
        BufferSource buffer = new BufferSource();
        MinecraftForge.EVENT_BUS.post(new RenderNameTagEvent(SinglePlayer.MC.f_91074_, new PoseStack(), buffer));
        assertTrue(buffer.queued.isEmpty());
    }
}
