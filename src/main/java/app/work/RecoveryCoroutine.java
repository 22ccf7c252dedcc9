/*
 * Dispatches a launched coroutine body to one of eight suspend functions chosen by kind, casting
 * target to that function's receiver type. invoke returns whatever the chosen function returns,
 * which may be the coroutine-suspended marker. Kinds 0 to 6 each map to one function, and every
 * other value goes to observePreview.
 */
package app.work;

import android.view.View;

import com.ralravio.datarecovery.azt.presentation.preview.MediaPreviewActivity;
import com.ralravio.datarecovery.azt.presentation.saveRecoveredGallery.SavedRecoveredActivity;
import com.ralravio.datarecovery.azt.presentation.startUp.splash.SplashActivity;

import app.album.adapter.OtherAlbumViewModel;
import app.cleaner.JunkCleanViewModel;
import app.data.ScanUseCase;
import app.service.ServiceHolder;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body for launch: the kind picks one suspend function of RecoveryCoroutine.kt, in the
 * file's order, and the target is its receiver.
 */
public final class RecoveryCoroutine implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Object target;
    /**
     * Selects the branch in invoke and must agree with the runtime type of target.
     */
    public final int kind;

    public RecoveryCoroutine(Object target, Continuation<?> continuation, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> unitContinuation) {
        Continuation continuation = unitContinuation;
        // Each cast must match the kind. For example, kind 3 expects a View and calls
        // enableAfterDelay, while pairing kind 3 with an activity target throws
        // ClassCastException.
        switch (kind) {
            case 0:
                return RecoveryCoroutineKt.playCompleteAnimation((SavedRecoveredActivity) target, continuation);
            case 1:
                return RecoveryCoroutineKt.loadAds((ServiceHolder) target, continuation);
            case 2:
                return RecoveryCoroutineKt.runSplashAnimation((SplashActivity) target, continuation);
            case 3:
                return RecoveryCoroutineKt.enableAfterDelay((View) target, continuation);
            case 4:
                return RecoveryCoroutineKt.loadScanState((OtherAlbumViewModel) target, continuation);
            case 5:
                return RecoveryCoroutineKt.loadItems((ScanUseCase) target, continuation);
            case 6:
                return RecoveryCoroutineKt.loadJunk((JunkCleanViewModel) target, continuation);
            // Covers 7 and any other value, so an unexpected kind with a target that is not a
            // MediaPreviewActivity throws ClassCastException here.
            default:
                return RecoveryCoroutineKt.observePreview((MediaPreviewActivity) target, continuation);
        }
    }
}
