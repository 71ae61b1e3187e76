// Stands in for the host: loads the mod as Forge would, then plays chat typed as "Name: message".
package host;

import com.mojang.authlib.GameProfile;
import com.mojang.blaze3d.vertex.PoseStack;
import com.renrolia.chatbubbles.ChatBubbles;
import com.renrolia.chatbubbles.client.BubbleRenderer;
import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.MultiBufferSource.*;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.*;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.ServerChatEvent;

/**
 * Builds four server players at fixed x positions, with Steve as the local player, then handles
 * each stdin line of the form "name: text". For each such line it posts a chat event from that
 * player, renders one frame and prints every draw the buffer records. Call load before chat or
 * frame, because they read PLAYERS; load returns early once PLAYERS is filled, so a second call
 * does nothing.
 */
public final class SinglePlayer {
    public static final Map<String, ServerPlayer> PLAYERS = new LinkedHashMap<>();
    public static final Minecraft MC = Minecraft.m_91087_();

    public static void load() {
        if (!PLAYERS.isEmpty()) return;
        new ChatBubbles();
        MinecraftForge.EVENT_BUS.register(BubbleRenderer.class);
        for (String name : List.of("Steve", "Alex", "Sam", "Faraway")) {
            ServerPlayer p = new ServerPlayer(new GameProfile(UUID.nameUUIDFromBytes(name.getBytes()), name));
            p.position = new Vec3(Map.of("Steve", 0, "Alex", 5, "Sam", -4, "Faraway", 60).get(name), 0, 0);
            p.sneaking = name.equals("Sam");
            PLAYERS.put(name, p);
        }
        MC.f_91074_ = new LocalPlayer(PLAYERS.get("Steve").m_36316_());
    }

    public static void chat(String name, String text) {
        MinecraftForge.EVENT_BUS.post(new ServerChatEvent(PLAYERS.get(name), text));
    }

    // One frame, seen from where Steve stands.
    public static List<Draw> frame() {
        BufferSource buffer = MC.m_91269_().bufferSource = new BufferSource();
        PLAYERS.forEach((name, p) -> {
            if (name.equals("Steve")) return;
            PoseStack pose = new PoseStack();
            pose.m_85837_(p.position.f_82479_, p.position.f_82480_, p.position.f_82481_);
            MinecraftForge.EVENT_BUS.post(new RenderNameTagEvent(p, pose, buffer));
        });
        buffer.m_109911_();
        for (RenderLevelStageEvent.Stage stage : List.of(RenderLevelStageEvent.Stage.AFTER_SKY, RenderLevelStageEvent.Stage.AFTER_PARTICLES)) {
            MinecraftForge.EVENT_BUS.post(new RenderLevelStageEvent(stage, new PoseStack(), MC.m_91290_().camera));
        }
        return buffer.drawn;
    }

    public static void main(String[] args) {
        load();
        PLAYERS.forEach((name, p) -> System.out.println(name + " at x " + p.position.f_82479_ + (p.sneaking ? ", sneaking" : "")));
        for (Scanner in = new Scanner(System.in); in.hasNextLine(); ) {
            String[] line = in.nextLine().split(":", 2);
            if (line.length < 2 || !PLAYERS.containsKey(line[0].trim())) continue;
            chat(line[0].trim(), line[1].trim());
            List<Draw> drawn = frame();
            System.out.println(drawn.isEmpty() ? "nothing drawn" : "frame:");
            for (Draw d : drawn) {
                System.out.printf("  \"%s\" at %.2f %.2f %.2f, color %08X on %08X, %s%n", d.text(),
                        d.position().x, d.position().y, d.position().z, d.color(), d.background(), d.mode());
            }
        }
    }
}
