package app.cleaner;

import androidx.fragment.app.h0;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import channels.MessageChannel;

import com.ralravio.datarecovery.azt.presentation.phoneCleaner.components.JunkLoadingState;

import coroutines.CancellableJob;
import coroutines.CoroutineLauncher;
import coroutines.DispatcherSet;
import coroutines.LaunchedJob;

import app.coroutine.worker.DispatcherHolder;
import app.coroutine.worker.IoDispatcher;

import events.CleanBtnClick;
import events.ResetEvent;
import events.StartScanEvent;
import events.StopEvent;

import flow.ReadableState;
import flow.WritableState;

import inject.InjectSupport;

import app.junk.JunkStateHolder;

import scopes.ClosableScope;

import tasks.BackgroundTask;

import ui.ClickDispatcher;

import app.work.RecoveryCoroutine;

/**
 * Takes screen events and runs scan, clean and stop work in the view model scope, keeping at most
 * one tracked job.
 */
public final class JunkCleanViewModel extends ViewModel {
    public LaunchedJob job;
    public final JunkStateHolder stateHolder;
    public final MessageChannel eventChannel;
    public final ReadableState state;

    public JunkCleanViewModel(JunkStateHolder junkStateHolder) {
        this.stateHolder = junkStateHolder;
        this.eventChannel = InjectSupport.createChannel(0, null, 7);
        this.state = junkStateHolder.state;
    }

    public final void handleEvent(ClickDispatcher clickDispatcher) {
        if (clickDispatcher.equals(StartScanEvent.INSTANCE)) {
            // A start event outside the Scan phase is ignored, so a repeated tap does not start a
            // second scan.
            if (((JunkLoadingState) this.state.source.getValue()).getStatus() == ScanPhase.Scan) {
                ClosableScope h = ViewModelKt.getViewModelScope(this);
                DispatcherHolder dispatcherHolder = DispatcherSet.defaultDispatcher;
                IoDispatcher ioDispatcher = IoDispatcher.INSTANCE;
                // The scan is not stored in the job, so stop and reset do not cancel it.
                CoroutineLauncher.launch(h, ioDispatcher, new RecoveryCoroutine(this, null, 6), 2);
                return;
            }
            return;
        }
        if (clickDispatcher instanceof CleanBtnClick) {
            long j = ((CleanBtnClick) clickDispatcher).size;
            CancellableJob cancellableJob = this.job;
            // The previous clean job is cancelled first so only one clean runs at a time.
            if (cancellableJob != null) {
                cancellableJob.cancel(null);
            }
            this.job = CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, new CleanCoroutine(this, j, null), 3);
            return;
        }
        if (clickDispatcher.equals(StopEvent.INSTANCE)) {
            CancellableJob cancellableJob2 = this.job;
            if (cancellableJob2 != null) {
                cancellableJob2.cancel(null);
            }
            ClosableScope h2 = ViewModelKt.getViewModelScope(this);
            DispatcherHolder dispatcherHolder2 = DispatcherSet.defaultDispatcher;
            CoroutineLauncher.launch(h2, IoDispatcher.INSTANCE, new BackgroundTask(this, null, 4), 2);
            return;
        }
        // Any event type not handled above throws.
        if (!clickDispatcher.equals(ResetEvent.INSTANCE)) {
            throw new h0();
        }
        CancellableJob cancellableJob3 = this.job;
        if (cancellableJob3 != null) {
            cancellableJob3.cancel(null);
        }
        WritableState writableState = this.stateHolder.mutableState;
        // A reset cancels the tracked job and returns the state to Scan with default values.
        JunkLoadingState junkLoadingState = new JunkLoadingState(null, 0, false, false, null, ScanPhase.Scan, null, null, null, null, null, null, null, 0, 0L, 32735, null);
        writableState.updateState(null, junkLoadingState);
    }
}
