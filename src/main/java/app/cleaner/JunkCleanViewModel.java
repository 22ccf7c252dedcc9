/*
 * Turns screen intents into coroutines and state changes. A start-scan request launches a scan on
 * the IO dispatcher, but only while the status is Scan. A clean request cancels any tracked job
 * and launches a new clean coroutine. Stop cancels that job and runs a stop task on IO, and reset
 * cancels it and restores the default state. State lives in the injected JunkStateHolder; this
 * class exposes its read-only flow, and handleEvent writes the mutable flow only on reset. Any
 * intent not handled here throws NoWhenBranchMatchedException.
 */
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

public final class JunkCleanViewModel extends ViewModel {
    /**
     * Holds only the most recent clean job; the scan and stop coroutines are never stored, so
     * these cancel calls never reach them.
     */
    public Job job;
    public final JunkStateHolder stateHolder;
    /**
     * Capacity 0 with SUSPEND makes a rendezvous channel: each send waits until a receiver takes
     * the value.
     */
    public final Channel<Boolean> eventChannel;
    public final StateFlow state;

    public JunkCleanViewModel(JunkStateHolder junkStateHolder) {
        this.stateHolder = junkStateHolder;
        this.eventChannel = ChannelKt.Channel(0, BufferOverflow.SUSPEND, null);
        this.state = junkStateHolder.state;
    }

    public final void handleEvent(CleanJunksIntent event) {
        if (event.equals(StartScanIntent.INSTANCE)) {
            // A scan starts only from Scan; requests while the status is CleanNow or Cleaned are
            // ignored.
            if (((JunkLoadingState) this.state.getValue()).getStatus() == ScanPhase.Scan) {
                CoroutineScope scope = ViewModelKt.getViewModelScope(this);
                CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
                BuildersKt.launch(scope, ioDispatcher, CoroutineStart.DEFAULT, new RecoveryCoroutine(this, null, 6));
                return;
            }
            return;
        }
        // The screen sends LoadStorageIntent right after StartScan; the done panel reads its
        // storage figures itself, so nothing is to be done.
        if (event.equals(LoadStorageIntent.INSTANCE)) {
            return;
        }
        if (event instanceof CleanBtnClick) {
            long size = ((CleanBtnClick) event).size;
            // Cancelling first means only the newest clean coroutine is tracked; for example,
            // after two quick taps the first is cancelled and the second is kept.
            Job previousJob = this.job;
            if (previousJob != null) {
                previousJob.cancel((CancellationException) null);
            }
            // EmptyCoroutineContext keeps viewModelScope's own main-thread dispatcher, unlike the
            // scan and stop tasks, which run on IO.
            this.job = BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CleanCoroutine(this, size, null));
            return;
        }
        if (event.equals(StopIntent.INSTANCE)) {
            Job previousJob = this.job;
            if (previousJob != null) {
                previousJob.cancel((CancellationException) null);
            }
            CoroutineScope scope = ViewModelKt.getViewModelScope(this);
            // The stop task is launched after the cancel and is not tracked itself.
            BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new BackgroundTask(this, null, 4));
            return;
        }
        if (!event.equals(ResetIntent.INSTANCE)) {
            // Reached by any intent type not matched above.
            throw new NoWhenBranchMatchedException();
        }
        Job previousJob = this.job;
        if (previousJob != null) {
            previousJob.cancel((CancellationException) null);
        }
        MutableStateFlow writableState = this.stateHolder.mutableState;
        // A reset cancels the tracked job and returns the state to Scan with default values.
        // The no-argument constructor gives the defaults (status Scan).
        JunkLoadingState junkLoadingState = new JunkLoadingState();
        writableState.setValue(junkLoadingState);
    }
}
