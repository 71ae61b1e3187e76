// Stands in for the host: 6 pixels a character.
package net.minecraft.client.gui;

import java.util.*;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.MultiBufferSource.*;
import net.minecraft.network.chat.FormattedText;
import net.minecraft.util.FormattedCharSequence;
import org.joml.Matrix4f;
import org.joml.Vector3f;

public class Font {
    // Greedy, breaking at a space where there is one.
    public List<FormattedCharSequence> m_92923_(FormattedText text, int maxWidth) {
        List<FormattedCharSequence> lines = new ArrayList<>();
        String rest = text.getString();
        int fit = Math.max(1, maxWidth / 6);
        while (rest.length() > fit) {
            int space = rest.lastIndexOf(' ', fit), end = space > 0 ? space : fit;
            String line = rest.substring(0, end);
            lines.add(() -> line);
            rest = rest.substring(space > 0 ? end + 1 : end);
        }
        String last = rest;
        lines.add(() -> last);
        return lines;
    }

    public int m_92724_(FormattedCharSequence text) { return text.text().length() * 6; }

    /**
     * Ignores shadow and packedLight and only records the text, position, colours and mode;
     * Minecraft draws the glyphs, with a shadow when asked.
     */
    public int m_272191_(FormattedCharSequence text, float x, float y, int color, boolean shadow, Matrix4f matrix,
            MultiBufferSource buffer, DisplayMode mode, int backgroundColor, int packedLight) {
        Vector3f at = matrix.transformPosition(new Vector3f(x, y, 0));
        ((BufferSource) buffer).queued.add(new Draw(text.text(), at, color, backgroundColor, mode));
        return (int) x + m_92724_(text);
    }

    public enum DisplayMode { NORMAL, SEE_THROUGH, POLYGON_OFFSET }
}
