package app.flow.internal;

import app.coroutines.Continuation;
import app.coroutine.suspend.CoroutineSingletons;
import core.Unit;
import channels.Channel;
import channels.ProgressFlow;
import flow.FlowCollector;

/**
 * Collector that forwards each emitted value into a channel.
 */
public final class FlowCollectorAdapter implements FlowCollector {
    public final Channel delegate;

    public FlowCollectorAdapter(ProgressFlow channel) {
        this.delegate = channel;
    }

    @Override 
    public final Object emit(Object value, Continuation continuation) {
        Object push = delegate.push(continuation, value);
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The suspension marker is passed up unchanged so the caller suspends. Any other push
        // result completes the emit with Unit.
        if (push == coroutineSingletons) {
            return push;
        }
        return Unit.INSTANCE;
    }
}
