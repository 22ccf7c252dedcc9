/*
 * Wraps a shared counter value and a path in one of four scan state objects and passes it to a
 * callback, running as a one-shot coroutine body. The caller builds it with a sink, a shared int
 * holder, a path and a kind that picks the state type. invoke makes a fresh copy through create
 * and runs invokeSuspend on that copy at once. Nothing in the body suspends, so the sink is called
 * synchronously and the body returns Unit.
 */
package app.media2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.CoroutineScope;

import scanstate.AudioState;
import scanstate.OtherState;
import scanstate.PhotoState;
import scanstate.VideoState;

public final class MediaScanTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Selects the state that is built: 0 builds a photo state, 1 a video state, 2 an audio state,
     * and any other value the other state.
     */
    public final int kind;
    public final Function1 sink;
    /**
     * Shared mutable int holder. Its element is read when the body runs, not when this object is
     * built, so writes made to it before the run are seen.
     */
    public final Ref.IntRef source;
    public final String path;

    public MediaScanTask(Function1 sink, Ref.IntRef source, String path, Continuation completion, int kind) {
        // Arity 2 matches the two arguments that invoke receives: the scope and the completion
        // continuation.
        super(2, completion);
        this.kind = kind;
        this.sink = sink;
        this.source = source;
        this.path = path;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The scope argument is ignored. The copy keeps sink, source and path, and any kind
        // outside 0..2 becomes 3, which invokeSuspend still maps to OtherState.
        switch (this.kind) {
            case 0: {
                return new MediaScanTask(this.sink, this.source, this.path, completion, 0);
            }
            case 1: {
                return new MediaScanTask(this.sink, this.source, this.path, completion, 1);
            }
            case 2: {
                return new MediaScanTask(this.sink, this.source, this.path, completion, 2);
            }
            default: {
                return new MediaScanTask(this.sink, this.source, this.path, completion, 3);
            }
        }
    }

    /**
     * Each call creates a new instance before running it, so this object's state is never reused
     * across invocations. value must be a CoroutineScope or the cast throws.
     */
    @Override
    public final Object invoke(Object value, Object completion) {
        switch (this.kind) {
            case 0: return ((MediaScanTask) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 1: return ((MediaScanTask) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 2: return ((MediaScanTask) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            default: return ((MediaScanTask) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.kind) {
            case 0:
                // Rethrows when the incoming result holds a failure, so the sink is never called
                // after a failed resume.
                ResultKt.throwOnFailure(result);
                this.sink.invoke(new PhotoState(this.source.element, this.path));
                // No suspension happens, so Unit is returned directly rather than the
                // coroutine-suspended marker.
                return Unit.INSTANCE;
            case 1:
                ResultKt.throwOnFailure(result);
                this.sink.invoke(new VideoState(this.source.element, this.path));
                return Unit.INSTANCE;
            case 2:
                ResultKt.throwOnFailure(result);
                this.sink.invoke(new AudioState(this.source.element, this.path));
                return Unit.INSTANCE;
            default:
                ResultKt.throwOnFailure(result);
                this.sink.invoke(new OtherState(this.source.element, this.path));
                return Unit.INSTANCE;
        }
    }
}
