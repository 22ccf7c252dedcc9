/*
 * Checks that ContextSuspendLambda and SingleResultSuspendLambda pass what they are resumed with
 * to their completion: plain values unchanged, and failures still wrapped.
 */
package app.coroutine.suspend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineName;

import org.junit.Test;

public class ContextSuspendLambdaTest {
    /**
     * Keeps the last result it was resumed with, so the test can read what was passed on.
     */
    static final class Probe implements Continuation<Object> {
        Object result;

        @Override
        public CoroutineContext getContext() {
            return EmptyCoroutineContext.INSTANCE;
        }

        @Override
        public void resumeWith(Object result) {
            this.result = result;
        }
    }

    @Test
    public void resumedValuesPassToTheCompletionAndFailuresStayFailures() {
        Probe completion = new Probe();
        new ContextSuspendLambda(completion, new CoroutineName("c")).resumeWith("value");
        assertEquals("value", completion.result);

        IllegalStateException boom = new IllegalStateException("boom");
        // createFailure wraps the exception in a Result.Failure; the completion receives that
        // wrapper holding the same exception object.
        new SingleResultSuspendLambda(completion).resumeWith(ResultKt.createFailure(boom));
        assertSame(boom, ((Result.Failure) completion.result).exception);
    }
}
