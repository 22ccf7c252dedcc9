package future;


public final class SynchronizedHelper extends AtomicHelper {
    @Override
    public final boolean casListeners(FutureState obj, Listeners expect, Listeners update) {
        // All three compare-and-set methods lock the future itself and compare by reference.
        // Writes to these fields stay atomic only if every writer holds the same monitor.
        synchronized(obj) {
            if(obj.listeners != expect) return false;
            obj.listeners = update;
        }
        return true;
    }

    @Override
    public final boolean casValue(FutureState obj, Object expect, Object update) {
        synchronized(obj) {
            if(obj.value != expect) return false;
            obj.value = update;
        }
        return true;
    }

    @Override
    public final boolean casWaiters(FutureState obj, Waiter expect, Waiter update) {
        synchronized(obj) {
            if(obj.waiters != expect) return false;
            obj.waiters = update;
        }
        return true;
    }

    @Override
    public final void putThread(Waiter _this, Thread thread) {
        // A single write to a volatile field needs no lock.
        _this.thread = thread;
    }

    @Override
    public final void setNext(Waiter _this, Waiter next) {
        _this.next = next;
    }
}
