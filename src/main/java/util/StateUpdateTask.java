/*
 * A Runnable that, when run, stores its state as the handler's reported value, whatever its kind.
 */
package util;

import state.BackgroundStateHandler;

/**
 * Reports a new state of a background state handler (kind 1).
 */
public final class StateUpdateTask implements Runnable {
    public final BackgroundStateHandler handler;
    public final Object state;
    public final int kind;

    public StateUpdateTask(BackgroundStateHandler handler, Object state, int kind) {
        this.handler = handler;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Overwrites any earlier reported value, so the task that runs last decides the value.
        this.handler.reported = this.state;
    }
}
