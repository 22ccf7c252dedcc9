package app.mediapicker;

/**
 * Outcome of one recovery run: how many files were restored and how many failed.
 */
public final class RecoverResult {
    /**
     * Each file of a run adds to exactly one of these two counts.
     */
    public final int succeeded;
    public final int failed;

    public RecoverResult(int succeeded, int failed) {
        this.succeeded = succeeded;
        this.failed = failed;
    }
}
