package androidx.lifecycle;

/**
 * The process lifecycle owner's counters: started, resumed; whether pause and stop were sent.
 */
public final class ProcessLifecycleCounters {
    public int startedCount;
    public int resumedCount;
    /**
     * Both flags start true, as if pause and stop had already been sent.
     */
    public boolean pauseSent = true;
    public boolean stopSent = true;
    public final LifecycleRegistry registry;

    public ProcessLifecycleCounters(LifecycleRegistry registry) {
        this.registry = registry;
    }
}
