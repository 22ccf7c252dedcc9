package app.cleaner;

import kotlin.NoWhenBranchMatchedException;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;

import com.ralravio.datarecovery.azt.presentation.phoneCleaner.components.JunkLoadingState;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;


import intents.CleanBtnClick;
import intents.CleanJunksIntent;
import intents.LoadStorageIntent;
import intents.ResetIntent;
import intents.StartScanIntent;
import intents.StopIntent;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

import app.junk.JunkStateHolder;

import tasks.BackgroundTask;

import app.work.RecoveryCoroutine;

/**
 * Takes screen events and runs scan, clean and stop work in the view model scope, keeping at most
 * one tracked job.
 */
public final class JunkCleanViewModel extends ViewModel {
    public Job job;
    public final JunkStateHolder stateHolder;
    public final Channel<Boolean> eventChannel;
    public final StateFlow state;

    public JunkCleanViewModel(JunkStateHolder junkStateHolder) {
        this.stateHolder = junkStateHolder;
        this.eventChannel = ChannelKt.Channel(0, BufferOverflow.SUSPEND, null);
        this.state = junkStateHolder.state;
    }

    public final void handleEvent(CleanJunksIntent clickDispatcher) {
        if (clickDispatcher.equals(StartScanIntent.INSTANCE)) {
            // A start event outside the Scan phase is ignored, so a repeated tap does not start a
            // second scan.
            if (((JunkLoadingState) this.state.getValue()).getStatus() == ScanPhase.Scan) {
                CoroutineScope h = ViewModelKt.getViewModelScope(this);
                CoroutineDispatcher dispatcherHolder = Dispatchers.getDefault();
                CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
                // The scan is not stored in the job, so stop and reset do not cancel it.
                BuildersKt.launch(h, ioDispatcher, CoroutineStart.DEFAULT, new RecoveryCoroutine(this, null, 6));
                return;
            }
            return;
        }
        // The screen sends LoadStorageIntent right after StartScan; the done panel reads its
        // storage figures itself, so nothing is to be done.
        if (clickDispatcher.equals(LoadStorageIntent.INSTANCE)) {
            return;
        }
        if (clickDispatcher instanceof CleanBtnClick) {
            long j = ((CleanBtnClick) clickDispatcher).size;
            Job cancellableJob = this.job;
            // The previous clean job is cancelled first so only one clean runs at a time.
            if (cancellableJob != null) {
                cancellableJob.cancel((CancellationException) null);
            }
            this.job = BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CleanCoroutine(this, j, null));
            return;
        }
        if (clickDispatcher.equals(StopIntent.INSTANCE)) {
            Job cancellableJob2 = this.job;
            if (cancellableJob2 != null) {
                cancellableJob2.cancel((CancellationException) null);
            }
            CoroutineScope h2 = ViewModelKt.getViewModelScope(this);
            CoroutineDispatcher dispatcherHolder2 = Dispatchers.getDefault();
            BuildersKt.launch(h2, Dispatchers.getIO(), CoroutineStart.DEFAULT, new BackgroundTask(this, null, 4));
            return;
        }
        // Any event type not handled above throws.
        if (!clickDispatcher.equals(ResetIntent.INSTANCE)) {
            throw new NoWhenBranchMatchedException();
        }
        Job cancellableJob3 = this.job;
        if (cancellableJob3 != null) {
            cancellableJob3.cancel((CancellationException) null);
        }
        MutableStateFlow writableState = this.stateHolder.mutableState;
        // A reset cancels the tracked job and returns the state to Scan with default values.
        // The no-argument constructor gives the defaults (status Scan).
        JunkLoadingState junkLoadingState = new JunkLoadingState();
        writableState.setValue(junkLoadingState);
    }
}
