package player;

/**
 * An event of the player sent to its listeners.
 */
public final class PlayerEvent {
    public final int type;

    /**
     * Immutable: the type is fixed at creation.
     */
    public PlayerEvent(int type) {
        this.type = type;
    }
}
