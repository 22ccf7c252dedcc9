package app.mediapicker;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import java.util.List;

import app.scan.ScanSuspendAction;
import app.scan.model.MediaType;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import recovery.RecoveryFolder;

/**
 * Recovers the chosen files: copies each into the recovery folder and publishes the progress and
 * the restored and failed counts in state.
 */
public final class RecoverViewModel extends ViewModel {
    /**
     * Starts idle: not recovering, no current file, 0 percent, no counts, not done, no error.
     */
    public final MutableStateFlow state = StateFlowKt.MutableStateFlow(new RecoverState(false, null, 0, 0, 0, false, null));
    /**
     * Read-only view of state for observers of the run.
     */
    public final StateFlow recoverState = FlowKt.asStateFlow(state);
    /** The folder the files are copied into. */
    public String recoveryFolder = RecoveryFolder.recoveryPath;
    public Job recoveryJob;
    public boolean isRecovering;

    /** Starts recovering files (MediaFile items) of the given type in the view model's scope. */
    public final void startRestore(List files, MediaType type) {
        isRecovering = true;
        // Launched in the view model's scope, so the run is cancelled when the view model is
        // cleared.
        recoveryJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new ScanSuspendAction(this, files, type, null, 7));
    }

    /** Marks the run finished with the counts of the result. */
    public static void finishRecovery(RecoverViewModel viewModel, RecoverResult result) {
        Object current;
        // Retries if another update lands between the read and compareAndSet, so that update is
        // not lost. Example: 3 restored and 1 failed give not recovering, 100 percent, 3 and 1,
        // done, no error; mask 2 keeps currentName.
        do {
            current = viewModel.state.getValue();
        } while (!viewModel.state.compareAndSet(current, RecoverState.copy((RecoverState) current, false, null, 100, result.succeeded, result.failed, true, null, 2)));
    }

    /** Back to idle, after the screen has shown the result. */
    public final void reset() {
        // Same value as the initial state, so every count goes back to zero.
        state.setValue(new RecoverState(false, null, 0, 0, 0, false, null));
    }
}
