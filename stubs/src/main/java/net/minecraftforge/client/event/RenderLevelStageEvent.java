// Stands in for the host: frames fall on whole ticks.
package net.minecraftforge.client.event;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.Camera;
import net.minecraftforge.eventbus.api.Event;

public class RenderLevelStageEvent extends Event {
    private final Stage stage;
    private final PoseStack poseStack;
    private final Camera camera;

    public RenderLevelStageEvent(Stage stage, PoseStack poseStack, Camera camera) {
        this.stage = stage;
        this.poseStack = poseStack;
        this.camera = camera;
    }

    public Stage getStage() { return stage; }
    public PoseStack getPoseStack() { return poseStack; }
    public float getPartialTick() { return 1; }
    public Camera getCamera() { return camera; }

    /**
     * Only two stages exist here, whereas Forge defines many more.
     */
    public static class Stage {
        public static final Stage AFTER_SKY = new Stage(), AFTER_PARTICLES = new Stage();
    }
}
