package ui;

/**
 * A player screen that is told when it stayed idle too long.
 */
public final class PlayerScreen {
    /**
     * Starts false until the idle limit has been reached.
     */
    public boolean idleTimeoutReached;
}
