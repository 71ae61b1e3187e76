/*
 * Draws chat bubbles in the world. Other players' bubbles come from the name-tag event, using that
 * event's pose, buffers and light, and only within RANGE_BLOCKS. The local player's own bubble
 * comes from the level stage event, placed relative to the camera, with a buffer source it fetches
 * itself. Both paths read the live Bubble from ClientBubbles and turn it into lines with
 * buildLines before handing them to drawLines.
 */
package com.renrolia.chatbubbles.client;

import com.renrolia.chatbubbles.BubbleConfig;
import com.renrolia.chatbubbles.ChatBubbles;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.client.event.RenderNameTagEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.joml.Matrix4f;
import org.joml.Quaternionf;

@Mod.EventBusSubscriber(value = Dist.CLIENT, modid = ChatBubbles.MODID, bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class BubbleRenderer {

    private static final int LINE_HEIGHT = 10;

    // === 他プレイヤー: RenderNameTagEvent で名前と吹き出しを描画 ===
    @SubscribeEvent
    public static void onRenderName(RenderNameTagEvent event) {
        if (!(event.getEntity() instanceof Player player)) return;

        Minecraft mc = Minecraft.m_91087_();

        // 自分の吹き出しは onRenderOwnBubble が描画するのでスキップ
        if (player == mc.f_91074_) return;

        ClientBubbles.Bubble bubble = ClientBubbles.get(player.m_20148_());
        if (bubble == null) return;

        EntityRenderDispatcher disp = mc.m_91290_();
        int range = BubbleConfig.RANGE_BLOCKS.get();
        double distSq = disp.m_114471_(player);
        logOnce(bubble, "onRenderName for " + player.m_36316_().getName() + " distSq=" + distSq + " rangeSq=" + (double)range*range);
        // The range is squared as a double, so the default of 48 gives 2304, and the bubble is
        // skipped when the value from disp.m_114471_ exceeds that.
        if (distSq > (double) range * range) return;

        // A null list means the message was empty, so nothing is drawn here.
        List<FormattedCharSequence> lines = buildLines(mc.f_91062_, event.getContent().m_7532_(), bubble.message());
        if (lines == null) return;


        // The bubble is lifted 0.9 above the value player.m_20206_() returns, and
        // onRenderOwnBubble uses the same offset.
        float baseHeight = player.m_20206_() + 0.9f;
        Quaternionf cameraRot = disp.m_253208_();
        boolean seeThrough = !player.m_20163_();

        PoseStack poseStack = event.getPoseStack();
        poseStack.m_85836_();
        poseStack.m_252880_(0.0f, baseHeight, 0.0f);
        poseStack.m_252781_(cameraRot);
        poseStack.m_85841_(0.025f, -0.025f, 0.025f);


        drawLines(mc.f_91062_, lines, poseStack.m_85850_().m_252922_(), event.getMultiBufferSource(), event.getPackedLight(), seeThrough);

        poseStack.m_85849_();
    }

    // === 自分の吹き出しは AFTER_PARTICLES で描画 ===
    @SubscribeEvent
    public static void onRenderOwnBubble(RenderLevelStageEvent event) {
        // The event fires for several stages, and this filter keeps the bubble to one of them.
        if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_PARTICLES) return;

        Minecraft mc = Minecraft.m_91087_();
        LocalPlayer localPlayer = mc.f_91074_;
        if (localPlayer == null) return;

        ClientBubbles.Bubble bubble = ClientBubbles.get(localPlayer.m_20148_());
        if (bubble == null) return;
        logOnce(bubble, "onRenderOwnBubble for " + localPlayer.m_36316_().getName());

        Font font = mc.f_91062_;
        List<FormattedCharSequence> lines = buildLines(font, localPlayer.m_5446_().m_7532_(), bubble.message());
        if (lines == null) return;

        float partialTick = event.getPartialTick();
        Vec3 camPos = event.getCamera().m_90583_();

        // dx, dy and dz are the offsets from camPos to the point above the interpolated player
        // position, so the bubble is placed relative to the camera.
        Vec3 pos = localPlayer.m_20318_(partialTick);
        double dx = pos.f_82479_ - camPos.f_82479_;
        double dy = pos.f_82480_ - camPos.f_82480_ + localPlayer.m_20206_() + 0.9;
        double dz = pos.f_82481_ - camPos.f_82481_;

        PoseStack poseStack = event.getPoseStack();
        poseStack.m_85836_();
        poseStack.m_85837_(dx, dy, dz);
        poseStack.m_252781_(mc.m_91290_().m_253208_());
        poseStack.m_85841_(0.025f, -0.025f, 0.025f);

        // This buffer source is not supplied by the event, so this handler calls m_109911_ on it
        // itself after drawing.
        MultiBufferSource.BufferSource buffer = mc.m_91269_().m_110104_();
        boolean seeThrough = !localPlayer.m_20163_();
        // 最大輝度のパックドライト値
        drawLines(font, lines, poseStack.m_85850_().m_252922_(), buffer, 15728880, seeThrough);
        buffer.m_109911_();

        poseStack.m_85849_();
    }

    /**
     * Rebuilds the creation time from expiresAt and the current duration setting, then logs on
     * every call within the first 300 ms. For example, a 5 s duration with expiresAt 10000 gives
     * createdAt 5000, so calls before 5300 log.
     */
    private static void logOnce(ClientBubbles.Bubble bubble, String message) {
        long duration = BubbleConfig.DURATION_SECONDS.get() * 1000L;
        long createdAt = bubble.expiresAt() - duration;
        if (System.currentTimeMillis() - createdAt < 300L) {
            ChatBubbles.LOGGER.info("[ChatBubbles] {}", message);
        }
    }

    @Nullable
    private static List<FormattedCharSequence> buildLines(Font font, FormattedCharSequence nameLine, String message) {
        // Returns null for a null or empty message. Otherwise the list holds the name line, then
        // the constant f_13691_, then the wrapped message.
        if (message == null || message.isEmpty()) return null;

        List<FormattedCharSequence> lines = new ArrayList<>();
        lines.add(nameLine);
        lines.add(FormattedCharSequence.f_13691_);

        int maxWidth = BubbleConfig.MAX_WIDTH.get();
        List<FormattedCharSequence> wrapped = font.m_92923_(Component.m_237113_(message), maxWidth);
        int maxMsgLines = BubbleConfig.MAX_LINES.get();
        // At most MAX_LINES wrapped lines are kept, so 8 wrapped lines with the default of 5 give
        // a list of 7 entries.
        for (int i = 0; i < wrapped.size() && i < maxMsgLines; i++) {
            lines.add(wrapped.get(i));
        }
        return lines;
    }

    private static void drawLines(Font font, List<FormattedCharSequence> lines, Matrix4f matrix,
                                  MultiBufferSource buffer, int packedLight, boolean seeThrough) {
        // Only the top byte is set, so the background has zero RGB and an alpha equal to the
        // returned value times 255; 0.25 would give 63, or 0x3F000000.
        int bgColor = (int) (Minecraft.m_91087_().f_91066_.m_92141_(0.25f) * 255.0f) << 24;
        int n = lines.size();
        for (int k = 0; k < n; k++) {
            FormattedCharSequence line = lines.get(k);
            // x is minus half of what font.m_92724_ returns for the line.
            float x = -font.m_92724_(line) / 2.0f;
            // With n = 4 (name, blank and two message lines), y takes the values -40, -30, -20 and
            // -10, so the last entry sits one LINE_HEIGHT from 0.
            float y = (k - n) * LINE_HEIGHT;
            // The first pass draws white text at alpha 0x20 with the background, in SEE_THROUGH
            // mode when seeThrough is set and NORMAL mode otherwise.
            font.m_272191_(line, x, y, 0x20FFFFFF, false, matrix,
                    buffer, seeThrough ? Font.DisplayMode.SEE_THROUGH : Font.DisplayMode.NORMAL, bgColor, packedLight);
            // When seeThrough is set, an opaque white NORMAL pass with no background is drawn over
            // the first.
            if (seeThrough) {
                font.m_272191_(line, x, y, 0xFFFFFFFF, false, matrix,
                        buffer, Font.DisplayMode.NORMAL, 0, packedLight);
            }
        }
    }
}
