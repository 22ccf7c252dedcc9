package recoverevents;

/**
 * The file at one-based position processed of total is being recovered.
 */
public final class RecoverProgress extends RecoverEvent {
    public final int processed;
    public final int total;
    public final String currentName;

    /**
     * processed is one-based: 1 of 3 is the first file and 3 of 3 the last.
     */
    public RecoverProgress(int processed, int total, String currentName) {
        this.processed = processed;
        this.total = total;
        this.currentName = currentName;
    }
}
