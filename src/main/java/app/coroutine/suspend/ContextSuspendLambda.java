package app.coroutine.suspend;

import coroutines.Continuation;
import coroutines.ContinuationContext;

import continuations.ContinuationBase;

import common.CoroutineUtils;

public final class ContextSuspendLambda extends ContinuationBase {
    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failure result on resumption, and otherwise returns the resumed value
        // unchanged. Unlike SingleResultSuspendLambda, it also carries an explicit context.
        CoroutineUtils.throwOnFailure(obj);
        return obj;
    }

    public ContextSuspendLambda(Continuation completion, ContinuationContext context) {
        super(completion, context);
    }
}
