/*
 * A restricted continuation that carries no context of its own; resuming it rethrows a failed
 * result or returns the resumed value as is.
 */
package app.coroutine.suspend;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl;

public final class SingleResultSuspendLambda extends RestrictedContinuationImpl {
    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        return obj;
    }

    public SingleResultSuspendLambda(Continuation completion) {
        super(completion);
    }
}
