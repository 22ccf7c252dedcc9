/*
 * Checks that FlowCollectorAdapter.emit sends each value into its channel. emit returns Unit when
 * the channel has room and COROUTINE_SUSPENDED when it is full. A one-slot suspending channel
 * makes the second emit wait until a receive frees the slot, and then the waiting emit is resumed.
 */
package app.flow.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineName;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;

import org.junit.Test;

public class FlowCollectorAdapterTest {
    /**
     * Stores the value it is resumed with; a null result means it was never resumed.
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
    public void emitSendsIntoTheChannelAndSuspendsWhileItIsFull() {
        // Capacity 1 with SUSPEND: a send that finds the slot taken waits instead of dropping its
        // value.
        Channel<Object> channel = ChannelKt.Channel(1, BufferOverflow.SUSPEND, null);
        FlowCollectorAdapter collector = new FlowCollectorAdapter(channel);
        assertSame(Unit.INSTANCE, collector.emit("a", new Probe()));

        Probe sender = new Probe();
        // The emit goes through a DelegatingContinuation around the sender, so the sender being
        // resumed shows that the delegate passes the result on.
        Object second = collector.emit("b", new DelegatingContinuation(sender, new CoroutineName("flow")));
        assertSame(CoroutineSingletons.COROUTINE_SUSPENDED, second);
        assertNull(sender.result);
        // Taking "a" lets "b" in; the suspended emit resumes through the delegating continuation.
        assertEquals("a", channel.receive(new Probe()));
        assertSame(Unit.INSTANCE, sender.result);
        assertEquals("b", channel.receive(new Probe()));
    }
}
