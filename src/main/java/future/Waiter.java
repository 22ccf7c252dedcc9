/*
 * Waiter is a linked node that holds a thread. Only the no-argument constructor records the
 * calling thread.
 */
package future;

public final class Waiter {
    public static final Waiter sentinel;
    public volatile Thread thread;
    public volatile Waiter next;

    static {
        sentinel = new Waiter(0);
    }

    public Waiter() {
        super();
        FutureState.helper.putThread(this, Thread.currentThread());
    }

    public Waiter(int marker) {
        super();
    }
}
