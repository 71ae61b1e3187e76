// Stands in for the host.
package net.minecraft.client.renderer;

public class RenderBuffers {
    public MultiBufferSource.BufferSource bufferSource = new MultiBufferSource.BufferSource();
    public MultiBufferSource.BufferSource m_110104_() { return bufferSource; }
}
