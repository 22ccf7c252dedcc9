package recoverevents;

/**
 * A file could not be recovered.
 */
public final class RecoverFailed extends RecoverEvent {
    public final String fileId;
    public final String message;

    /**
     * Both strings are stored as given; either may be null.
     */
    public RecoverFailed(String fileId, String message) {
        this.fileId = fileId;
        this.message = message;
    }
}
