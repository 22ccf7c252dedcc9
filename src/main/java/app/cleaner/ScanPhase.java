package app.cleaner;

/**
 * Stages of the cleaner; only Scan allows a scan to start, and a reset returns to it.
 */
public enum ScanPhase {
    Scan,
    CleanNow,
    Cleaned;

    ScanPhase() {
    }
}
