// Stands in for the host.
package net.minecraft.network.chat;

import net.minecraft.util.FormattedCharSequence;

public interface Component extends FormattedText {
    static MutableComponent m_237113_(String text) { return new MutableComponent(text); }
    /**
     * Gives the plain string only, with no style and no bidirectional reordering.
     */
    default FormattedCharSequence m_7532_() { return this::getString; }
}
