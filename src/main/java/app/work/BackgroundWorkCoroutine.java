/*
 * A suspend-lambda state machine that runs one suspending save of the activity's chosen files.
 * create makes a fresh instance for each start, carrying over activity and files, and invoke
 * builds one and runs it with Unit. invokeSuspend calls saveAllToGallery with a new ArrayList of
 * the files. If that call suspends, the suspended marker is returned and a later resume lands in
 * case 1, which only rethrows a failure before finishing with Unit.
 */
package app.work;

import com.ralravio.datarecovery.azt.presentation.saveRecoveredGallery.SavedRecoveredActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The coroutine SavedRecoveredActivity starts: saves the chosen files to the gallery
 * (saveAllToGallery in BackgroundWorkCoroutine.kt).
 */
public final class BackgroundWorkCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 before the first run and 1 once the save call has been made; any other value reaches the
     * default branch.
     */
    public int label;
    public final SavedRecoveredActivity activity;
    public final List files;

    public BackgroundWorkCoroutine(SavedRecoveredActivity activity, List files, Continuation completion) {
        super(2, completion);
        this.activity = activity;
        this.files = files;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new BackgroundWorkCoroutine(activity, files, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((BackgroundWorkCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (label) {
            case 0:
                // Rethrows if the coroutine was started with a failed result.
                ResultKt.throwOnFailure(result);
                // label is set before the call so that a resume after suspension takes case 1 and
                // does not run the save again.
                label = 1;
                if (BackgroundWorkCoroutineKt.saveAllToGallery(activity, new ArrayList(files), this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                // Thrown for any label other than 0 or 1.
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
