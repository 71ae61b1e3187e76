// Stands in for the host: the content is the entity's name, the light full.
package net.minecraftforge.client.event;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.eventbus.api.Event;

/**
 * Has no result to allow or deny the tag, unlike Forge's event.
 */
public class RenderNameTagEvent extends Event {
    private final Entity entity;
    private final PoseStack poseStack;
    private final MultiBufferSource buffer;

    public RenderNameTagEvent(Entity entity, PoseStack poseStack, MultiBufferSource buffer) {
        this.entity = entity;
        this.poseStack = poseStack;
        this.buffer = buffer;
    }

    public Entity getEntity() { return entity; }
    public Component getContent() { return entity.m_5446_(); }
    public PoseStack getPoseStack() { return poseStack; }
    public MultiBufferSource getMultiBufferSource() { return buffer; }
    public int getPackedLight() { return 15728880; }
}
