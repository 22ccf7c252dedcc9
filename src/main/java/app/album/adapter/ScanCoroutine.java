/*
 * Coroutine body for OtherAlbumActivity. When invoked in a scope, it launches four child
 * coroutines that collect the recovery view model's state and the album view model's scanState,
 * count and selection flows. Each flow gets its own OtherAlbumUiCollector, whose kind (0 to 3)
 * decides how the activity reacts. invoke returns right after launching, and the collectors live
 * as long as the scope.
 */
package app.album.adapter;

import com.ralravio.datarecovery.azt.presentation.album.other.OtherAlbumActivity;

import app.mediapicker.RecoverViewModel;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.Flow;

/**
 * OtherAlbumActivity's collectors, started in its lifecycle scope: the recovery state
 * (OtherAlbumUiCollector 0), the scan state (1), the selected count (2) and the reset signal (3).
 * Each runs in its own coroutine, since collecting a state flow never returns.
 */
public final class ScanCoroutine implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final OtherAlbumActivity activity;
    public final Continuation completion;
    public final int kind;

    public ScanCoroutine(OtherAlbumActivity activity, Continuation completion, int kind) {
        this.activity = activity;
        this.completion = completion;
        this.kind = kind;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // Reading the Lazy creates the recovery view model on first access if it does not exist
        // yet.
        RecoverViewModel recoverViewModel = (RecoverViewModel) ((Lazy) this.activity.recoveryViewModelLazy).getValue();
        OtherAlbumViewModel viewModel = this.activity.getViewModel();
        collect(scope, recoverViewModel.state, 0);
        collect(scope, viewModel.scanState, 1);
        collect(scope, viewModel.count, 2);
        collect(scope, viewModel.selection, 3);
        return Unit.INSTANCE;
    }

    /**
     * A new collector is built per flow, so no collector instance is shared between streams.
     */
    private void collect(CoroutineScope scope, Flow flow, int collectorKind) {
        OtherAlbumUiCollector collector = new OtherAlbumUiCollector(this.activity, collectorKind);
        // Default context and start: each child inherits the scope's context and is scheduled at
        // once.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (Function2<CoroutineScope, Continuation<? super Unit>, Object>) (s, c) -> flow.collect(collector, c));
    }
}
