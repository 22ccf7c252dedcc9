package app.flow.internal;

import app.coroutines.Continuation;
import app.coroutines.ContinuationContext;
import frames.CoroutineStackFrame;

/**
 * Continuation that reports its own context while forwarding every resume to the delegate.
 */
public final class DelegatingContinuation implements Continuation, CoroutineStackFrame {
    public final ContinuationContext context;
    public final Continuation delegate;

    public DelegatingContinuation(Continuation delegate, ContinuationContext context) {
        this.delegate = delegate;
        this.context = context;
    }

    @Override 
    public final CoroutineStackFrame getCallerFrame() {
        Continuation continuation = this.delegate;
        // The delegate is exposed as the caller frame only when it is a stack frame. Otherwise the
        // chain ends here.
        if (continuation instanceof CoroutineStackFrame) {
            return (CoroutineStackFrame) continuation;
        }
        return null;
    }

    @Override 
    public final ContinuationContext getContext() {
        return this.context;
    }

    @Override 
    public final void resumeWith(Object result) {
        this.delegate.resumeWith(result);
    }
}
