/*
 * Adapts a SendChannel to a FlowCollector, so that each emitted value is sent into the channel and
 * emission suspends for as long as the send does.
 */
package app.flow.internal;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.channels.SendChannel;
import kotlinx.coroutines.flow.FlowCollector;

public final class FlowCollectorAdapter implements FlowCollector {
    public final SendChannel delegate;

    public FlowCollectorAdapter(SendChannel channel) {
        this.delegate = channel;
    }

    @Override 
    public final Object emit(Object value, Continuation continuation) {
        Object push = delegate.send(value, continuation);
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A suspended send passes COROUTINE_SUSPENDED back to the caller; any other result means
        // the send has finished, and that is reported as Unit.
        if (push == coroutineSingletons) {
            return push;
        }
        return Unit.INSTANCE;
    }
}
