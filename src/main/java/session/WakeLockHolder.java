package session;

/**
 * Holds the wake lock of the player.
 */
public final class WakeLockHolder {
    /**
     * Starts as null. It is held as Object, so callers cast it themselves.
     */
    public Object wakeLock;
}
