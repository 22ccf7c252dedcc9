/*
 * Runs one compare-and-set script against both FutureState.helper and a SynchronizedHelper, so
 * both must behave alike. Each of value, listeners and waiters is set once from null. A second set
 * with a stale expected value must then fail and keep the first value. setNext must write the
 * waiter's next link.
 */
package future;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class AtomicHelperTest {
    private static void compareAndSet(AtomicHelper helper) {
        FutureState future = new FutureState();
        Object expected = new Object();
        assertTrue(helper.casValue(future, null, expected));
        // A second set from the old value fails and leaves the stored value.
        assertFalse(helper.casValue(future, null, "other"));
        assertSame(expected, future.value);

        Listeners listener = new Listeners(() -> { }, Runnable::run);
        assertTrue(helper.casListeners(future, null, listener));
        assertFalse(helper.casListeners(future, null, null));
        assertSame(listener, future.listeners);

        Waiter waiter = new Waiter();
        assertTrue(helper.casWaiters(future, null, waiter));
        // The waiters field now holds waiter, not Waiter.sentinel, so the reference compare fails.
        assertFalse(helper.casWaiters(future, Waiter.sentinel, null));
        helper.setNext(waiter, Waiter.sentinel);
        assertSame(Waiter.sentinel, future.waiters.next);
    }

    @Test
    public void bothHelpersCompareAndSetByReference() {
        compareAndSet(FutureState.helper);
        compareAndSet(new SynchronizedHelper());
    }
}
