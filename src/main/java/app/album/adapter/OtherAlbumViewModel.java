package app.album.adapter;

import androidx.lifecycle.ViewModel;

import data.ScanComponent;
import data.ScanRepository;

import zg.b0_2;
import zg.y_2;

/**
 * Holds the scan state, the selection count and the reset signal. Each mutable holder is exposed
 * through a read-only wrapper created over it.
 */
public final class OtherAlbumViewModel extends ViewModel {
    public final ScanComponent repository;
    /**
     * The scan starts idle, which the collector ignores until a result arrives.
     */
    public final b0_2 mutableScanState = new b0_2(ScanIdleState.INSTANCE);
    public final y_2 scanState = new y_2(this.mutableScanState);
    public final b0_2 mutableCount = new b0_2(Integer.valueOf(0));
    public final y_2 count = new y_2(this.mutableCount);
    public final b0_2 mutableSelection = new b0_2(ResetState.INSTANCE);
    public final y_2 selection = new y_2(this.mutableSelection);

    public OtherAlbumViewModel(ScanComponent repository) {
        this.repository = repository;
    }

    @Override
    public final void onCleared() {
        ScanRepository scanRepository = this.repository.scanRepository;
        b0_2 mutableSelection = this.mutableSelection;
        mutableSelection.getClass();
        // On clear, the selection signal is set back to ResetState.
        mutableSelection.d(null, ResetState.INSTANCE);
    }
}
