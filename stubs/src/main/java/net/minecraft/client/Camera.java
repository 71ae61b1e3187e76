// Stands in for the host.
package net.minecraft.client;

import net.minecraft.world.phys.Vec3;
import org.joml.Quaternionf;

public class Camera {
    /**
     * Stays at the origin unless set, whereas Minecraft's camera follows the viewer each frame.
     */
    public Vec3 position = new Vec3(0, 0, 0);
    public final Quaternionf rotation = new Quaternionf();
    public Vec3 m_90583_() { return position; }
}
