// Stands in for the host.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.Camera;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;
import org.joml.*;

public class EntityRenderDispatcher {
    public final Camera camera = new Camera();

    public double m_114471_(Entity entity) {
        Vec3 e = entity.m_20318_(1), c = camera.m_90583_();
        return new Vector3d(e.f_82479_, e.f_82480_, e.f_82481_).distanceSquared(c.f_82479_, c.f_82480_, c.f_82481_);
    }

    public Quaternionf m_253208_() { return camera.rotation; }
}
