// Stands in for the host.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class FriendlyByteBuf {
    private final ByteBuf source;

    public FriendlyByteBuf(ByteBuf source) { this.source = source; }

    public FriendlyByteBuf m_130077_(UUID id) { source.writeLong(id.getMostSignificantBits()).writeLong(id.getLeastSignificantBits()); return this; }

    public UUID m_130259_() { return new UUID(source.readLong(), source.readLong()); }

    /**
     * Writes an int length where Minecraft writes a VarInt, and throws IllegalArgumentException
     * rather than EncoderException for a string longer than max.
     */
    public FriendlyByteBuf m_130072_(String s, int max) {
        byte[] bytes = checked(s, max).getBytes(StandardCharsets.UTF_8);
        source.writeInt(bytes.length).writeBytes(bytes);
        return this;
    }

    public String m_130136_(int max) { return checked(source.readCharSequence(source.readInt(), StandardCharsets.UTF_8).toString(), max); }

    private static String checked(String s, int max) {
        if (s.length() > max) throw new IllegalArgumentException("String too long");
        return s;
    }
}
