// Stands in for the host.
package net.minecraft.client;

public class Options {
    public float m_92141_(float defaultOpacity) { return defaultOpacity; }
}
