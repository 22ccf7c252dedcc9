package future;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * The state of a future that the helpers update: its value, its listeners and its waiting
 * threads. The helper uses field updaters where the runtime allows them, and a lock otherwise.
 */
public class FutureState {
    /**
     * The property is read once, at class load; setting it later has no effect.
     */
    public static final boolean enabled = Boolean.parseBoolean(System.getProperty("guava.concurrent.generate_cancellation_cause", "false"));
    public static final AtomicHelper helper;

    /**
     * These fields must stay volatile, because AtomicReferenceFieldUpdater.newUpdater rejects
     * non-volatile fields.
     */
    public volatile Object value;
    public volatile Listeners listeners;
    public volatile Waiter waiters;

    static {
        AtomicHelper atomicHelper;
        // newUpdater throws if a field is missing, is not volatile or is not accessible. Any
        // throwable falls back to the lock-based helper.
        try {
            atomicHelper = new SafeAtomicHelper(
                    AtomicReferenceFieldUpdater.newUpdater(Waiter.class, Thread.class, "thread"),
                    AtomicReferenceFieldUpdater.newUpdater(Waiter.class, Waiter.class, "next"),
                    AtomicReferenceFieldUpdater.newUpdater(FutureState.class, Waiter.class, "waiters"),
                    AtomicReferenceFieldUpdater.newUpdater(FutureState.class, Listeners.class, "listeners"),
                    AtomicReferenceFieldUpdater.newUpdater(FutureState.class, Object.class, "value"));
        } catch (Throwable unused) {
            atomicHelper = new SynchronizedHelper();
        }
        helper = atomicHelper;
    }
}
