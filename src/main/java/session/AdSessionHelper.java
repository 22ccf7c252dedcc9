package session;

/**
 * Holds the wake lock of the player.
 */
public final class AdSessionHelper {
    public Object wakeLock;
}
