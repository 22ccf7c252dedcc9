package future;

/**
 * The atomic operations on a FutureState and its waiters: either field updaters or a lock on the
 * future.
 */
public abstract class AtomicHelper {
    /**
     * Each cas returns true only if the field still held expect, and it then holds update. On
     * false nothing changed.
     */
    public abstract boolean casListeners(FutureState future, Listeners expect, Listeners update);

    public abstract boolean casValue(FutureState future, Object expect, Object update);

    public abstract boolean casWaiters(FutureState future, Waiter expect, Waiter update);

    /**
     * putThread and setNext are plain writes with no compare.
     */
    public abstract void putThread(Waiter waiter, Thread thread);

    public abstract void setNext(Waiter waiter, Waiter next);
}
