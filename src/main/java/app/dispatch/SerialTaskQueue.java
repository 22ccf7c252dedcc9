package app.dispatch;

/**
 * A queue that runs its tasks one after another on an executor.
 */
public final class SerialTaskQueue {
    public final java.util.ArrayDeque<Runnable> tasks = new java.util.ArrayDeque<>();
    public final java.util.concurrent.Executor executor;
    public Runnable active;

    public SerialTaskQueue(java.util.concurrent.Executor executor) {
        this.executor = executor;
    }

    /**
     * Synchronized, so polling and setting active happen together. With an empty queue, active
     * becomes null and nothing runs.
     */
    public synchronized void scheduleNext() {
        Runnable next = this.tasks.poll();
        this.active = next;
        if (next != null) {
            this.executor.execute(next);
        }
    }
}
