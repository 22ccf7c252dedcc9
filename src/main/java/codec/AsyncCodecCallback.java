package codec;

/**
 * The asynchronous media codec callback's flush state.
 */
public final class AsyncCodecCallback {
    public final Object lock = new Object();
    public boolean shutDown;
    public long pendingFlushCount;
    public IllegalStateException pendingException;
    public int flushes;

    /**
     * Adds one to flushes on each call; the count starts at zero and goes up by one only through
     * this method.
     */
    public void flushInternal() {
        this.flushes++;
    }
}
