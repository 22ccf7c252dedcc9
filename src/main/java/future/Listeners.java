package future;

import java.util.concurrent.Executor;

/**
 * One listener of a future, linked to the one added before it.
 */
public final class Listeners {
    public final Runnable task;
    public final Executor executor;
    /**
     * next is not final because it is linked after construction to the listener added before.
     */
    public Listeners next;

    public Listeners(Runnable task, Executor executor) {
        this.task = task;
        this.executor = executor;
    }
}
