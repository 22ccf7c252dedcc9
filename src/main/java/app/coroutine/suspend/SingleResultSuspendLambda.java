package app.coroutine.suspend;

import coroutines.Continuation;
import continuations.SuspendLambdaBase;

import common.CoroutineUtils;

public final class SingleResultSuspendLambda extends SuspendLambdaBase {
    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed value is a failure result. Otherwise the value passes straight
        // through as the lambda's result.
        CoroutineUtils.throwOnFailure(obj);
        return obj;
    }

    public SingleResultSuspendLambda(Continuation completion) {
        super(completion);
    }
}
