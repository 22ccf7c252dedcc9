/*
 * Provides the compare-and-set and store operations on future and waiter fields through reflective
 * field updaters. Each of the three cas methods tries compareAndSet and, on failure, re-reads the
 * field. It retries only while the field still holds the expected reference, so false means a
 * different value was present. The two put methods use lazySet.
 */
package future;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;


public final class SafeAtomicHelper extends AtomicHelper {
    public final AtomicReferenceFieldUpdater listenersUpdater;
    public final AtomicReferenceFieldUpdater valueUpdater;
    public final AtomicReferenceFieldUpdater waiterNextUpdater;
    public final AtomicReferenceFieldUpdater waiterThreadUpdater;
    public final AtomicReferenceFieldUpdater waitersUpdater;

    public SafeAtomicHelper(AtomicReferenceFieldUpdater waiterThreadUpdater, AtomicReferenceFieldUpdater waiterNextUpdater, AtomicReferenceFieldUpdater waitersUpdater, AtomicReferenceFieldUpdater listenersUpdater, AtomicReferenceFieldUpdater valueUpdater) {
        this.waiterThreadUpdater = waiterThreadUpdater;
        this.waiterNextUpdater = waiterNextUpdater;
        this.waitersUpdater = waitersUpdater;
        this.listenersUpdater = listenersUpdater;
        this.valueUpdater = valueUpdater;
    }

    @Override
    public final boolean casListeners(FutureState future, Listeners expect, Listeners update) {
        AtomicReferenceFieldUpdater updater;
        do {
            updater = listenersUpdater;
            // The loop condition below retries only when the field still equals expect after a
            // failed attempt; once another reference is seen, the method gives up and returns
            // false.
            if (!updater.compareAndSet(future, expect, update)) {
            } else {
                return true;
            }
        } while (updater.get(future) == expect);
        return false;
    }

    @Override
    public final boolean casValue(FutureState future, Object expect, Object update) {
        AtomicReferenceFieldUpdater updater;
        do {
            updater = valueUpdater;
            if (!updater.compareAndSet(future, expect, update)) {
            } else {
                return true;
            }
        } while (updater.get(future) == expect);
        return false;
    }

    @Override
    public final boolean casWaiters(FutureState future, Waiter expect, Waiter update) {
        AtomicReferenceFieldUpdater updater;
        do {
            updater = waitersUpdater;
            if (!updater.compareAndSet(future, expect, update)) {
            } else {
                return true;
            }
        } while (updater.get(future) == expect);
        return false;
    }

    @Override
    public final void putThread(Waiter waiter, Thread thread) {
        // lazySet writes the field without the full fence of a volatile write, so the new thread
        // may become visible to other threads somewhat later.
        waiterThreadUpdater.lazySet(waiter, thread);
    }

    @Override
    public final void setNext(Waiter waiter, Waiter next) {
        waiterNextUpdater.lazySet(waiter, next);
    }
}
