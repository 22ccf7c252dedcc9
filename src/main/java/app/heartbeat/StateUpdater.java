/*
 * Kotlin function object with four bodies selected by variant. Variant 0 is a DataStore edit that
 * stores a date as the last recorded one and removes it from whatever set holds it. Variant 1
 * forwards a scan MediaState to ScanningViewModel progress with a label for each media kind.
 * Variant 2 folds a RecoverEvent into the RecoverViewModel state flow, and any other variant
 * removes a pending Runnable from a Handler when called.
 */
package app.heartbeat;

import android.os.Handler;
import android.util.Log;

import androidx.datastore.preferences.core.MutablePreferences;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.flow.MutableStateFlow;


import java.util.List;

import recoverevents.RecoverEvent;
import recoverevents.RecoverFailed;
import recoverevents.RecoverProgress;
import recoverevents.RecoverSucceeded;

import app.mediapicker.RecoverViewModel;
import app.mediapicker.RecoverState;

import kotlin.Unit;

import app.scan.model.ScanningViewModel;

import scanstate.AudioState;
import scanstate.MediaState;
import scanstate.OtherState;
import scanstate.PhotoState;
import scanstate.VideoState;

public final class StateUpdater implements Function1 {
    public final int variant;
    public final Object first;
    public final Object second;

    public StateUpdater(int variant, Object first, Object second) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                HeartBeatStore heartBeatStore = (HeartBeatStore) this.first;
                String date = (String) this.second;
                MutablePreferences preferences = (MutablePreferences) obj;
                // The call dereferences the store, so a null store fails here with a
                // NullPointerException before any preference is written.
                heartBeatStore.getClass();
                // Both writes go into the same MutablePreferences, so they apply together when the
                // edit commits.
                preferences.set(HeartBeatStore.LAST_STORED_DATE_KEY, date);
                heartBeatStore.removeDate(preferences, date);
                return null;
            case 1:
                CoroutineScope scope = (CoroutineScope) this.first;
                ScanningViewModel scanningViewModel = (ScanningViewModel) this.second;
                MediaState mediaState = (MediaState) obj;
                // Once the scope is cancelled, incoming states are only logged and the view model
                // is not updated.
                if (!CoroutineScopeKt.isActive(scope)) {
                    Log.d("ScanViewModel", "Coroutine cancelled");
                } else if (mediaState instanceof PhotoState) {
                    PhotoState photoState = (PhotoState) mediaState;
                    ScanningViewModel.updateProgress(scanningViewModel, photoState.count, photoState.currentPath, "Photos");
                } else if (mediaState instanceof VideoState) {
                    VideoState videoState = (VideoState) mediaState;
                    ScanningViewModel.updateProgress(scanningViewModel, videoState.count, videoState.currentPath, "Videos");
                } else if (mediaState instanceof AudioState) {
                    AudioState audioState = (AudioState) mediaState;
                    ScanningViewModel.updateProgress(scanningViewModel, audioState.count, audioState.currentPath, "Audio files");
                } else {
                    // Each state kind carries a count and a current path; a state of any other
                    // kind throws NoWhenBranchMatchedException.
                    if (!(mediaState instanceof OtherState)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    OtherState otherState = (OtherState) mediaState;
                    ScanningViewModel.updateProgress(scanningViewModel, otherState.count, otherState.currentPath, "Other files");
                }
                return Unit.INSTANCE;
            case 2:
                RecoverViewModel recoverViewModel = (RecoverViewModel) this.first;
                List list = (List) this.second;
                RecoverEvent event = (RecoverEvent) obj;
                // The size of the list given at construction is the denominator for the
                // percentage.
                int size = list.size();
                MutableStateFlow state = recoverViewModel.state;
                // Each branch retries until the state update is applied atomically.
                if (event instanceof RecoverProgress) {
                    // The percentage is processed times 100 divided by size in integer division,
                    // capped at 100; for example, 3 of 8 gives 300 / 8 = 37. An empty list gives 0
                    // instead of dividing by zero.
                    int percent = size > 0 ? RangesKt.coerceAtMost((((RecoverProgress) event).processed * 100) / size, 100) : 0;
                    Object current = state.getValue();
                    // The copy is built from the value just read, so if another writer changes the
                    // state in between, compareAndSet fails and the copy is rebuilt from the newer
                    // value.
                    while (!state.compareAndSet(current, RecoverState.copy((RecoverState) current, false, ((RecoverProgress) event).currentName, percent, 0, 0, false, null, 121))) {
                        current = state.getValue();
                    }
                } else if (event instanceof RecoverSucceeded) {
                    Object current = state.getValue();
                    // The succeeded count is read from the same value that compareAndSet replaces,
                    // so two concurrent successes each add one.
                    while (!state.compareAndSet(current, RecoverState.copy((RecoverState) current, false, null, 0, ((RecoverState) current).succeeded + 1, 0, false, null, 119))) {
                        current = state.getValue();
                    }
                } else {
                    if (!(event instanceof RecoverFailed)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    Object current = state.getValue();
                    // Failures follow the same pattern: concurrent failures each add one because
                    // the count is read from the value being replaced.
                    while (!state.compareAndSet(current, RecoverState.copy((RecoverState) current, false, null, 0, 0, ((RecoverState) current).failed + 1, false, null, 111))) {
                        current = state.getValue();
                    }
                }
                return Unit.INSTANCE;
            default:
                // kotlinx's HandlerContext keeps its Handler private, so the callback is given the
                // Handler itself.
                Handler dispatcher = (Handler) this.first;
                Runnable taskRunnable = (Runnable) this.second;
                Throwable th = (Throwable) obj;
                // Removing the callback stops the runnable from running later if it is still
                // queued; a runnable that has already run is unaffected.
                dispatcher.removeCallbacks(taskRunnable);
                return Unit.INSTANCE;
        }
    }
}
