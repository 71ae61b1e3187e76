// Stands in for the host.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.RenderBuffers;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;

public class Minecraft {
    /**
     * Built when the class loads, whereas Minecraft's instance is set when the game constructs its
     * client.
     */
    private static final Minecraft INSTANCE = new Minecraft();
    public LocalPlayer f_91074_;
    public final Font f_91062_ = new Font();
    public final Options f_91066_ = new Options();
    private final EntityRenderDispatcher dispatcher = new EntityRenderDispatcher();
    private final RenderBuffers buffers = new RenderBuffers();
    public static Minecraft m_91087_() { return INSTANCE; }
    public EntityRenderDispatcher m_91290_() { return dispatcher; }
    public RenderBuffers m_91269_() { return buffers; }
}
