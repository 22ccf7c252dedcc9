package app.scan.model;

import androidx.lifecycle.ViewModel;

import java.util.Arrays;

import la.t1_2;

import scanner.ScanRepository;
import zg.b0_2;
import zg.y_2;

public final class ScanningViewModel extends ViewModel {

    public final ScanRepository repository;
    public final b0_2 stateFlow;
    public final y_2 uiState;
    public int targetMax;
    public long startTime;

    public ScanningViewModel(ScanRepository repository) {

        this.repository = repository;

        // The initial path and time texts are shown until the first progress update replaces them.
        ScanningUiState scanningUiState = new ScanningUiState(0, 0, 0, 0, 0, "Scanning storage...", "Est. time --:--", false, false, null);
        this.stateFlow = new b0_2(scanningUiState);
        this.uiState = new y_2(this.stateFlow);
        // A starting guess at the total number of files. It grows as files are found.
        this.targetMax = 200;

    }

    public static final void updateProgress(ScanningViewModel scanningViewModel, int i, String currentPath, String category) {
        // Grow the expected total once the found count gets close to it
        if (i > scanningViewModel.targetMax * 0.7) {
            scanningViewModel.targetMax = (int) (i * 1.5);
        }
        long elapsedSeconds = (System.currentTimeMillis() - scanningViewModel.startTime) / 1000;
        double d = 1.0d;
        // In the first second, the elapsed time is 0, so a rate of 1 file per second is assumed to
        // avoid dividing by zero.
        if (elapsedSeconds > 0) {
            d = (double) i / elapsedSeconds;
        }
        // The value 95 is passed as a bound, so progress stays below full until the completion
        // animation drives the bar to 100.
        int progress = t1_2.k((int) ((double) i / scanningViewModel.targetMax * 100), 95);
        int remaining = scanningViewModel.targetMax - i;
        if (remaining < 0) {
            remaining = 0;
        }
        long etaSeconds = 0;
        if (d > 0.0d) {
            // Example: 100 files found in 20 s gives 5 files per second. With 100 files remaining,
            // that is 20 s, shown as "00:20".
            etaSeconds = (long) (remaining / d);
        }
        long minutes = etaSeconds / 60;
        long seconds = etaSeconds % 60;
        String str = String.format("%02d:%02d", Arrays.copyOf(new Object[]{Long.valueOf(minutes), Long.valueOf(seconds)}, 2));
        b0_2 flow = scanningViewModel.stateFlow;
        Object current;
        ScanningUiState scanningUiState;
        boolean updated;
        // The current state is read again on each try, and the loop repeats until flow.a accepts
        // the write. Only the category being counted changes, so concurrent callers do not lose
        // each other's counts.
        do {
            current = flow.c();
            scanningUiState = (ScanningUiState) current;
            // The category labels ("Photos", "Audio files" and so on) differ from the activity's
            // mediaType values. An unknown label changes no count but still updates progress and
            // the time estimate. Mask 896 is 0x380, so the false and null arguments are ignored
            // and isScanning, isComplete and error are kept.
            updated = flow.a(current, ScanningUiState.copy(scanningUiState,
                    category.equals("Photos") ? i : scanningUiState.photoCount,
                    category.equals("Videos") ? i : scanningUiState.videoCount,
                    category.equals("Audio files") ? i : scanningUiState.audioCount,
                    category.equals("Other files") ? i : scanningUiState.otherCount,
                    progress, currentPath == null ? scanningUiState.currentPath : currentPath, "Est. time ".concat(str), false, null, 896));
        } while (!updated);

    }
}
