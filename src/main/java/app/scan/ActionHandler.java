/*
 * Runs as a two-argument suspend lambda: invoke makes a fresh copy through create and runs
 * invokeSuspend, which branches on kind; kind 18 finishes in one pass, while any other kind
 * suspends in collectLatest and resumes through label.
 */
package app.scan;

import app.scan.model.ScanUpdateLambda;
import app.scan.model.ScanningViewModel;

import com.ralravio.datarecovery.azt.presentation.scanning.ScanningActivity;

import kotlin.Lazy;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.flow.FlowKt;

/**
 * Coroutine bodies of the screens, picked by kind. Kind 10: the scan screen collects its view
 * model's state and renders each one (ScanUpdateLambda kind 0), cancelling the rendering of the
 * previous state. Kind 18: the recovered-files tab deletes its selection.
 */
public final class ActionHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 18 picks the delete body; every other value, not only 10, runs the scan-state body.
     */
    public final int kind;
    /**
     * Meaning depends on kind: for 18 target is the list of MediaFile and captured the
     * BaseRecoveryFragment; otherwise target is the ScanningActivity and captured the
     * Ref.ObjectRef handed to ScanUpdateLambda.
     */
    public final Object target;
    public final Object captured;
    /**
     * Resume point of the scan-state body: 0 before collecting, 1 after collectLatest has resumed.
     */
    public int label;

    public ActionHandler(Object target, Object captured, Continuation completion, int kind) {
        super(2, completion);
        this.kind = kind;
        this.target = target;
        this.captured = captured;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Copies kind, target and captured but not label, so every run starts at label 0.
        return new ActionHandler(this.target, this.captured, completion, this.kind);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ActionHandler) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.kind) {
            case 18: {
                // Kind 18: the recovered-files tab (captured) deletes its selected files (target);
                // then, on the main thread, the selection is cleared and the tab reloaded.
                ResultKt.throwOnFailure(result);
                for (Object file : (java.util.List) this.target) {
                    // delete's boolean result is not read, so a file that cannot be removed stays
                    // and the loop goes on with the next one.
                    new java.io.File(((media.MediaFile) file).path).delete();
                }
                app.media.selection.BaseRecoveryFragment fragment = (app.media.selection.BaseRecoveryFragment) this.captured;
                // Posted to the main looper because LiveData.setValue, which clearSelection uses,
                // must run on the main thread.
                new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> {
                    // The fragment may be detached by the time the post runs; then the selection
                    // is left as it is and nothing is reloaded.
                    if (fragment.isAdded()) {
                        fragment.getSelectionViewModel().clearSelection();
                        fragment.openItem();
                    }
                });
                return Unit.INSTANCE;
            }
            case 10:
            default: {
                if (this.label == 0) {
                    ResultKt.throwOnFailure(result);
                    ScanningActivity activity = (ScanningActivity) this.target;
                    ScanningViewModel viewModel = (ScanningViewModel) ((Lazy) activity.viewModel).getValue();
                    this.label = 1;
                    // collectLatest suspends until the flow ends or is cancelled; on suspension
                    // the marker goes up to the caller and the coroutine later re-enters with
                    // label 1.
                    if (FlowKt.collectLatest(viewModel.uiState, new ScanUpdateLambda(activity, (Ref.ObjectRef) this.captured, null, 0), this) == suspended) {
                        return suspended;
                    }
                } else if (this.label == 1) {
                    ResultKt.throwOnFailure(result);
                } else {
                    // Any other label means the coroutine was resumed without having been started
                    // through invoke.
                    throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
                }
                return Unit.INSTANCE;
            }
        }
    }
}
