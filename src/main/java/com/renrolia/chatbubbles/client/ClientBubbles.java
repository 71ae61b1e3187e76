/*
 * Holds the latest chat message for each player UUID along with when it stops showing. The packet
 * handler fills the map and the renderer reads it every frame.
 */
package com.renrolia.chatbubbles.client;

import com.renrolia.chatbubbles.BubbleConfig;
import com.renrolia.chatbubbles.ChatBubbles;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class ClientBubbles {
    public record Bubble(String message, long expiresAt) {}

    private static final Map<UUID, Bubble> MAP = new ConcurrentHashMap<>();

    private ClientBubbles() {}

    /**
     * A new message for the same id replaces the old one and restarts the timer, so a 5 second
     * duration gives now + 5000 ms.
     */
    public static void put(UUID id, String message) {
        long duration = BubbleConfig.DURATION_SECONDS.get() * 1000L;
        MAP.put(id, new Bubble(message, System.currentTimeMillis() + duration));
        ChatBubbles.LOGGER.info("[ChatBubbles] Stored bubble for {}: {}", id, message);
    }

    public static Bubble get(UUID id) {
        Bubble b = MAP.get(id);
        if (b == null) return null;
        // Expired entries are removed lazily here, and at exactly expiresAt the bubble is still
        // returned.
        if (System.currentTimeMillis() > b.expiresAt()) {
            MAP.remove(id);
            return null;
        }
        return b;
    }
}
