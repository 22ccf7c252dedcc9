package player;

/**
 * The player's listener of its components.
 */
public final class PlayerComponentListener {
    public final ExoPlayerImpl player;

    /**
     * Bound to one player; the field is final.
     */
    public PlayerComponentListener(ExoPlayerImpl player) {
        this.player = player;
    }
}
