/*
 * A continuation tied to the coroutine context it is given; resuming it rethrows a failed result
 * and otherwise returns the resumed value unchanged.
 */
package app.coroutine.suspend;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContextSuspendLambda extends ContinuationImpl {
    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        return obj;
    }

    public ContextSuspendLambda(Continuation completion, CoroutineContext context) {
        super(completion, context);
    }
}
