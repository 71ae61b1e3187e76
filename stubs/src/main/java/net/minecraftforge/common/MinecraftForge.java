// Stands in for the host.
package net.minecraftforge.common;

import java.lang.reflect.*;
import java.util.*;
import net.minecraftforge.eventbus.api.*;

public class MinecraftForge {
    public static final IEventBus EVENT_BUS = new IEventBus() {
        private final List<Map.Entry<Object, Method>> handlers = new ArrayList<>();

        public void register(Object target) {
            boolean statics = target instanceof Class;
            for (Method m : (statics ? (Class<?>) target : target.getClass()).getMethods()) {
                if (m.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(m.getModifiers()) == statics) handlers.add(Map.entry(target, m));
            }
            handlers.sort(Comparator.comparing(h -> h.getValue().getAnnotation(SubscribeEvent.class).priority()));
        }

        public boolean post(Event event) {
            for (Map.Entry<Object, Method> h : handlers) {
                // Keeps calling later handlers after one has cancelled the event, whereas Forge
                // skips them unless they receive cancelled events.
                if (!h.getValue().getParameterTypes()[0].isInstance(event)) continue;
                try {
                    h.getValue().invoke(h.getKey(), event);
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException(e);
                }
            }
            return event.isCanceled();
        }
    };
}
