package support;

import player.PlayerEvent;

/**
 * Sends a player event to its target.
 */
public final class EventForwarder {
    private EventForwarder() {
    }

    public static void forward(Object eventTarget, PlayerEvent event) {
        // Only a List target receives the event. Any other target, including null, drops it.
        if (eventTarget instanceof java.util.List) {
            ((java.util.List) eventTarget).add(event);
        }
    }
}
