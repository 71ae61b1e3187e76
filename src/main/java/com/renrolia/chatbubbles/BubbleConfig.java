/*
 * Builds the Forge config spec for the bubble settings in one static block, so SPEC and all four
 * values exist as soon as the class loads. ChatBubbles registers SPEC, and the renderer and bubble
 * store read the values at each use.
 */
package com.renrolia.chatbubbles;

import net.minecraftforge.common.ForgeConfigSpec;

public class BubbleConfig {
    public static final ForgeConfigSpec SPEC;

    public static final ForgeConfigSpec.IntValue DURATION_SECONDS;
    public static final ForgeConfigSpec.IntValue MAX_WIDTH;
    public static final ForgeConfigSpec.IntValue MAX_LINES;
    public static final ForgeConfigSpec.IntValue RANGE_BLOCKS;

    static {
        ForgeConfigSpec.Builder b = new ForgeConfigSpec.Builder();
        // All four keys sit under the "chatbubbles" section, which pop closes before build.
        b.push("chatbubbles");
        DURATION_SECONDS = b.comment("吹き出しの表示時間（秒）")
                .defineInRange("durationSeconds", 5, 1, 60);
        MAX_WIDTH = b.comment("吹き出しの最大幅（ピクセル）。超えると折り返す")
                .defineInRange("maxWidthPixels", 160, 40, 400);
        MAX_LINES = b.comment("メッセージの最大表示行数")
                .defineInRange("maxMessageLines", 5, 1, 15);
        RANGE_BLOCKS = b.comment("吹き出しが見える最大距離（ブロック）")
                .defineInRange("rangeBlocks", 48, 4, 128);
        b.pop();
        SPEC = b.build();
    }
}
