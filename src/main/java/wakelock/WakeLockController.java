package wakelock;

/**
 * The player's wake lock manager.
 */
public final class WakeLockController {
    /**
     * Set once at construction and never replaced.
     */
    public final Object wakeLockHolder;

    public WakeLockController(Object wakeLockHolder) {
        this.wakeLockHolder = wakeLockHolder;
    }
}
