// Stands in for the host.
package net.minecraft.world.entity;

import java.util.UUID;
import net.minecraft.network.chat.Component;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    private final UUID id;
    public Vec3 position = new Vec3(0, 0, 0);
    public boolean sneaking;

    protected Entity(UUID id) { this.id = id; }
    public UUID m_20148_() { return id; }
    /**
     * Always 1.8 here, even when sneaking, whereas Minecraft gives a crouching player 1.5.
     */
    public float m_20206_() { return 1.8f; }
    public boolean m_20163_() { return sneaking; }
    public Vec3 m_20318_(float partialTick) { return position; }
    public abstract Component m_5446_();
}
