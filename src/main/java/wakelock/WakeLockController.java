package wakelock;

/**
 * The player's wake lock manager.
 */
public final class WakeLockController {
    public final Object sessionHelper;

    public WakeLockController(Object sessionHelper) {
        this.sessionHelper = sessionHelper;
    }
}
