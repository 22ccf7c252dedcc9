package app.media2;

import callbacks.ResultSink;

import continuations.Continuation;

import coroutines.CoroutineScopeHolder;

import functions.SuspendFunction2;

import intrinsics.SourceHolder;

import lambdas.SuspendLambdaBase2;

import runtime.CoroutineUtils;
import runtime.Unit;

import unnamed.AudioScanner;
import unnamed.OtherScanner;
import unnamed.PhotoScanner;
import unnamed.VideoScanner;

/**
 * One suspend lambda class serves four scan kinds, chosen by kind: 0 photo, 1 video, 2 audio, any
 * other value other. The scope argument passed in is never read.
 */
public final class MediaScanTask extends SuspendLambdaBase2 implements SuspendFunction2 {
    public final int kind;
    public final ResultSink sink;
    public final SourceHolder source;
    public final String path;

    public MediaScanTask(ResultSink sink, SourceHolder source, String path, Continuation completion, int kind) {
        super(2, completion);
        this.kind = kind;
        this.sink = sink;
        this.source = source;
        this.path = path;
    }

    /**
     * Builds a fresh instance bound to the new completion. Any kind outside 0 to 2 is normalised
     * to 3 here, so the copy always lands in the default branch.
     */
    @Override
    public final Continuation create(Object value, Continuation completion) {
        switch (this.kind) {
            case 0: {
                String localPath = this.path;
                return new MediaScanTask(this.sink, this.source, localPath, completion, 0);
            }
            case 1: {
                String localPath = this.path;
                return new MediaScanTask(this.sink, this.source, localPath, completion, 1);
            }
            case 2: {
                String localPath = this.path;
                return new MediaScanTask(this.sink, this.source, localPath, completion, 2);
            }
            default: {
                String localPath = this.path;
                return new MediaScanTask(this.sink, this.source, localPath, completion, 3);
            }
        }
    }

    /**
     * Each call creates a new instance before running it, so this object's state is never reused
     * across invocations. value must be a CoroutineScopeHolder or the cast throws.
     */
    @Override
    public final Object invoke(Object value, Object completion) {
        switch (this.kind) {
            case 0: return ((MediaScanTask) create((CoroutineScopeHolder) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 1: return ((MediaScanTask) create((CoroutineScopeHolder) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 2: return ((MediaScanTask) create((CoroutineScopeHolder) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            default: return ((MediaScanTask) create((CoroutineScopeHolder) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        }
    }

    /**
     * Runs in one step with no suspension point, so it always returns Unit and never a suspended
     * marker.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.kind) {
            case 0:
                // Rethrows a failure carried in result before any scanner is built, so the sink
                // never gets a scanner after a failed resume.
                CoroutineUtils.throwOnFailure(result);
                this.sink.invoke(new PhotoScanner(this.source.context, this.path));
                return Unit.INSTANCE;
            case 1:
                CoroutineUtils.throwOnFailure(result);
                this.sink.invoke(new VideoScanner(this.source.context, this.path));
                return Unit.INSTANCE;
            case 2:
                CoroutineUtils.throwOnFailure(result);
                this.sink.invoke(new AudioScanner(this.source.context, this.path));
                return Unit.INSTANCE;
            default:
                CoroutineUtils.throwOnFailure(result);
                this.sink.invoke(new OtherScanner(this.source.context, this.path));
                return Unit.INSTANCE;
        }
    }
}
