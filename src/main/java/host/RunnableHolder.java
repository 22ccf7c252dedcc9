package host;

/**
 * Holds one runnable to run later.
 */
public final class RunnableHolder {
    /**
     * This is null when nothing waits. The holder itself never runs or clears it.
     */
    public Runnable pending;
}
