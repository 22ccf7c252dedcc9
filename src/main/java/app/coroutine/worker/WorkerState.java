/*
 * Lists five states a worker can take, from holding a CPU to terminated.
 */
package app.coroutine.worker;

public enum WorkerState {
    CPU_ACQUIRED,
    BLOCKING,
    PARKING,
    DORMANT,
    TERMINATED
}
