package recoverevents;

/**
 * A file was copied into the recovery folder; path is the copy.
 */
public final class RecoverSucceeded extends RecoverEvent {
    public final String path;

    /**
     * path is where the copy is, not where the source file was.
     */
    public RecoverSucceeded(String path) {
        this.path = path;
    }
}
