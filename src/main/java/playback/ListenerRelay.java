package playback;

import player.PlayerComponentListener;

/**
 * Relays component events to the player's listener.
 */
public final class ListenerRelay {
    public final PlayerComponentListener listener;

    /**
     * Holds the one listener given; it cannot be replaced later.
     */
    public ListenerRelay(PlayerComponentListener listener) {
        this.listener = listener;
    }
}
