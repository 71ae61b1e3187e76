// Stands in for the host.
package net.minecraftforge.fml.common;

import java.lang.annotation.*;
import net.minecraftforge.api.distmarker.Dist;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Mod {
    String value();

    /**
     * Unlike Forge's annotation, every element must be given, and it is not kept at runtime.
     */
    @interface EventBusSubscriber {
        Dist[] value();
        String modid();
        Bus bus();

        enum Bus { FORGE, MOD }
    }
}
