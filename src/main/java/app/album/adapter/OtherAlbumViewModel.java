/*
 * Holds the album screen's state as three StateFlows, each with a mutable backing flow and a
 * read-only view from asStateFlow: the scan state starting at ScanIdleState, the selected count
 * starting at 0, and a selection flow holding ResetState. The repository is kept as given.
 */
package app.album.adapter;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import usecase.OtherUseCase;
import usecase.CancelRecovery;

public final class OtherAlbumViewModel extends ViewModel {
    public final OtherUseCase repository;
    public final MutableStateFlow<ScanState> mutableScanState = StateFlowKt.<ScanState>MutableStateFlow(ScanIdleState.INSTANCE);
    public final StateFlow<ScanState> scanState = FlowKt.asStateFlow(this.mutableScanState);
    public final MutableStateFlow<Integer> mutableCount = StateFlowKt.MutableStateFlow(Integer.valueOf(0));
    public final StateFlow<Integer> count = FlowKt.asStateFlow(this.mutableCount);
    public final MutableStateFlow<ResetState> mutableSelection = StateFlowKt.MutableStateFlow(ResetState.INSTANCE);
    public final StateFlow<ResetState> selection = FlowKt.asStateFlow(this.mutableSelection);

    public OtherAlbumViewModel(OtherUseCase repository) {
        this.repository = repository;
    }

    @Override
    public final void onCleared() {
        CancelRecovery cancelRecovery = this.repository.cancelRecovery;
        MutableStateFlow mutableSelection = this.mutableSelection;
        mutableSelection.getClass();
        mutableSelection.setValue(ResetState.INSTANCE);
    }
}
