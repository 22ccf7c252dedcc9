package ui;

/**
 * Counts the idle time of a player screen.
 */
public final class IdleTracker {
    public long idleTimeMs;
    public final Host host;

    public IdleTracker(Host host) {
        this.host = host;
    }

    public static final class Host {
        /**
         * The screen is held as Object, and callers cast it.
         */
        public Object screen;
    }
}
