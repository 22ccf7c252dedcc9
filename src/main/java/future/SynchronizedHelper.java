/*
 * Carries out the same field operations by locking the future's monitor. Each compare and store
 * then happens as one step against other calls on the same future. Waiter fields are written
 * directly.
 */
package future;


public final class SynchronizedHelper extends AtomicHelper {
    @Override
    public final boolean casListeners(FutureState future, Listeners expect, Listeners update) {
        // Holding the future's lock between the check and the store keeps two callers from both
        // seeing expect and both writing.
        synchronized(future) {
            if(future.listeners != expect) return false;
            future.listeners = update;
        }
        return true;
    }

    @Override
    public final boolean casValue(FutureState future, Object expect, Object update) {
        synchronized(future) {
            if(future.value != expect) return false;
            future.value = update;
        }
        return true;
    }

    @Override
    public final boolean casWaiters(FutureState future, Waiter expect, Waiter update) {
        synchronized(future) {
            if(future.waiters != expect) return false;
            future.waiters = update;
        }
        return true;
    }

    @Override
    public final void putThread(Waiter waiter, Thread thread) {
        waiter.thread = thread;
    }

    @Override
    public final void setNext(Waiter waiter, Waiter next) {
        waiter.next = next;
    }
}
