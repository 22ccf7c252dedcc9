/*
 * Checks CombinedContext's plus, get and minusKey by folding each context into a list of its
 * elements in order.
 */
package app.coroutines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineName;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import org.junit.Test;

public class CombinedContextTest {
    /**
     * fold threads the list through every element and adds each one, giving the order the context
     * holds them in.
     */
    private static List<Object> elements(CoroutineContext context) {
        List<Object> seen = new ArrayList<>();
        context.fold(seen, (acc, element) -> {
            acc.add(element);
            return acc;
        });
        return seen;
    }

    @Test
    public void plusReplacesByKeyKeepsTheInterceptorLastAndMinusKeyRemoves() {
        CoroutineName name = new CoroutineName("a");
        Job job = JobKt.Job(null);
        CoroutineContext.Element dispatcher = Dispatchers.getUnconfined();
        // The starting context holds the unconfined dispatcher, which is the interceptor, and a
        // name.
        CoroutineContext context = new CombinedContext(dispatcher, name);

        CoroutineName renamed = new CoroutineName("b");
        CoroutineContext added = context.plus(job).plus(renamed);
        // Oldest first; the renamed element replaces the old name and the interceptor stays last.
        assertEquals(List.of(job, renamed, dispatcher), elements(added));
        assertSame(renamed, added.get(CoroutineName.Key));

        CoroutineContext removed = added.minusKey(Job.Key);
        assertEquals(List.of(renamed, dispatcher), elements(removed));
        // Removing a key that is absent gives back the same instance.
        assertSame(removed, removed.minusKey(Job.Key));
        // A context built fresh from the same two elements compares equal to the result.
        assertEquals(new CombinedContext(dispatcher, renamed), removed);
    }
}
