/*
 * Holds the scanning screen's state in a MutableStateFlow and exposes it read-only as uiState.
 * updateProgress turns a found count for one category into a new state. It estimates a growing
 * expected total, a progress percentage and a remaining-time text, then writes the state
 * atomically.
 */
package app.scan.model;

import androidx.lifecycle.ViewModel;

import java.util.Arrays;

import kotlin.ranges.RangesKt;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import usecase.StorageRepository;

public final class ScanningViewModel extends ViewModel {

    public final StorageRepository repository;
    public final MutableStateFlow stateFlow;
    public final StateFlow uiState;
    /**
     * Expected total, starting at 200; updateProgress raises it and never lowers it.
     */
    public int targetMax;
    public long startTime;

    public ScanningViewModel(StorageRepository repository) {

        this.repository = repository;

        ScanningUiState scanningUiState = new ScanningUiState(0, 0, 0, 0, 0, "Scanning storage...", "Est. time --:--", false, false, null);
        this.stateFlow = StateFlowKt.MutableStateFlow(scanningUiState);
        this.uiState = FlowKt.asStateFlow(this.stateFlow);
        this.targetMax = 200;

    }

    public static final void updateProgress(ScanningViewModel viewModel, int found, String currentPath, String category) {
        // Grow the expected total once the found count gets close to it
        if (found > viewModel.targetMax * 0.7) {
            viewModel.targetMax = (int) (found * 1.5);
        }
        long elapsedSeconds = (System.currentTimeMillis() - viewModel.startTime) / 1000;
        double filesPerSecond = 1.0d;
        // Under one second elapsed, the rate stays at 1 file per second, which avoids dividing by
        // zero.
        if (elapsedSeconds > 0) {
            filesPerSecond = (double) found / elapsedSeconds;
        }
        int progress = RangesKt.coerceAtMost((int) ((double) found / viewModel.targetMax * 100), 95);
        int remaining = viewModel.targetMax - found;
        if (remaining < 0) {
            remaining = 0;
        }
        long etaSeconds = 0;
        if (filesPerSecond > 0.0d) {
            // Continuing the example at 10 s elapsed: 15 files per second and 75 remaining give 5
            // s, formatted as "00:05".
            etaSeconds = (long) (remaining / filesPerSecond);
        }
        long minutes = etaSeconds / 60;
        long seconds = etaSeconds % 60;
        String eta = String.format("%02d:%02d", Arrays.copyOf(new Object[]{Long.valueOf(minutes), Long.valueOf(seconds)}, 2));
        MutableStateFlow flow = viewModel.stateFlow;
        Object current;
        ScanningUiState scanningUiState;
        boolean updated;
        // The current state is read again on each try, and the loop repeats until compareAndSet accepts
        // the write. Only the category being counted changes, so concurrent callers do not lose
        // each other's counts.
        do {
            current = flow.getValue();
            scanningUiState = (ScanningUiState) current;
            // Counts of categories other than the one named keep their values, and a category
            // matching none of the four names changes no count. Mask 896 keeps isScanning,
            // isComplete and error, so the false and null passed here are ignored; a null
            // currentPath keeps the old path.
            updated = flow.compareAndSet(current, ScanningUiState.copy(scanningUiState,
                    category.equals("Photos") ? found : scanningUiState.photoCount,
                    category.equals("Videos") ? found : scanningUiState.videoCount,
                    category.equals("Audio files") ? found : scanningUiState.audioCount,
                    category.equals("Other files") ? found : scanningUiState.otherCount,
                    progress, currentPath == null ? scanningUiState.currentPath : currentPath, "Est. time ".concat(eta), false, null, 896));
        } while (!updated);

    }
}
