/*
 * Wraps a continuation so that it reports a fixed coroutine context instead of the delegate's own,
 * while each resume goes straight to the delegate.
 */
package app.flow.internal;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.CoroutineStackFrame;

public final class DelegatingContinuation implements Continuation, CoroutineStackFrame {
    public final CoroutineContext context;
    public final Continuation delegate;

    public DelegatingContinuation(Continuation delegate, CoroutineContext context) {
        this.delegate = delegate;
        this.context = context;
    }

    @Override 
    public final CoroutineStackFrame getCallerFrame() {
        Continuation continuation = this.delegate;
        // The delegate serves as the caller frame only when it is itself a CoroutineStackFrame;
        // otherwise this frame reports no caller.
        if (continuation instanceof CoroutineStackFrame) {
            return (CoroutineStackFrame) continuation;
        }
        return null;
    }

    @Override
    public final StackTraceElement getStackTraceElement() {
        // This wrapper adds no stack trace element of its own.
        return null;
    }

    @Override 
    public final CoroutineContext getContext() {
        return this.context;
    }

    @Override 
    public final void resumeWith(Object result) {
        this.delegate.resumeWith(result);
    }
}
