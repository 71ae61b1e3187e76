// Stands in for the host.
package net.minecraft.client.renderer;

import java.util.*;
import net.minecraft.client.gui.Font;
import org.joml.Vector3f;

public interface MultiBufferSource {
    record Draw(String text, Vector3f position, int color, int background, Font.DisplayMode mode) {}

    class BufferSource implements MultiBufferSource {
        public final List<Draw> queued = new ArrayList<>(), drawn = new ArrayList<>();
        /**
         * Moves the queued draws into drawn instead of rendering them.
         */
        public void m_109911_() { drawn.addAll(queued); queued.clear(); }
    }
}
