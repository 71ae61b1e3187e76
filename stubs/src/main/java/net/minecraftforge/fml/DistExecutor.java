// Stands in for the host.
package net.minecraftforge.fml;

import java.util.function.Supplier;
import net.minecraftforge.api.distmarker.Dist;

public class DistExecutor {
    /**
     * A settable field here, whereas Forge takes the side from the running environment.
     */
    public static Dist side = Dist.CLIENT;

    public static void unsafeRunWhenOn(Dist dist, Supplier<Runnable> toRun) { if (dist == side) toRun.get().run(); }
}
