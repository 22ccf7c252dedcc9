package app.work

import android.animation.ValueAnimator
import android.util.Log
import android.view.View
import app.album.adapter.OtherAlbumViewModel
import app.album.adapter.ScanErrorState
import app.album.adapter.ScanIdleState
import app.album.adapter.ScanSuccessState
import app.cleaner.JunkCleanViewModel
import app.media2.MediaFileComparator
import media.AlbumFolder
import app.data.ScanUseCase
import app.data.dataStore
import extensions.gone
import extensions.visible
import ui.animation.ProgressUpdateListener
import recovery.ScanResults
import app.service.ServiceHolder
import config.AdConfig
import com.ralravio.datarecovery.azt.R
import com.ralravio.datarecovery.azt.presentation.preview.MediaPreviewActivity
import com.ralravio.datarecovery.azt.presentation.saveRecoveredGallery.SavedRecoveredActivity
import com.ralravio.datarecovery.azt.presentation.startUp.splash.SplashActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.firstOrNull

suspend fun SavedRecoveredActivity.playCompleteAnimation() {
    // Waits 3 s before swapping the progress view for the result layout.
    delay(3000)
    binding.topMainProgress.gone()
    binding.resultLayout.visible()
    binding.lottieAnimationView.apply {
        setAnimation(R.raw.complete_scanning)
        // Zero repeats, so the completion animation plays once and stops.
        repeatCount = 0
        playAnimation()
    }
}

suspend fun ServiceHolder.loadAds() = adManager.loadAd()

suspend fun SplashActivity.runSplashAnimation() {
    delay(2700)
    getBinding().animationView.playAnimation()

    getBinding().percentText.visibility = View.VISIBLE
    getBinding().percentText.visibility = View.VISIBLE

    ValueAnimator.ofFloat(0f, 100f).apply {
        // Stored before start() so the update listener can already see it
        progressAnimator = this

        // The short 1100 ms run applies when no ad can load: offline, ads off or a paid user; only
        // when an ad can load does the bar take 12000 ms.
        if (!getBilling().isConnected() || !AdConfig.adsEnabled || getPreferences().isAppPurchased())
            duration = 1100
        else
            duration = 12000
        addUpdateListener(ProgressUpdateListener(this@runSplashAnimation, 0))
        start()
    }
}

suspend fun View.enableAfterDelay() {
    delay(500)
    isEnabled = true
}

suspend fun OtherAlbumViewModel.loadScanState()
{
    // The state is written to mutableScanState, which scanState wraps for the collector.
    // Idle is set before the scan so observers leave any earlier success or error state.
    mutableScanState.value = ScanIdleState.INSTANCE
    try {
        val allAlbumItems = (ScanResults.selectedItems as List<AlbumFolder>).flatMapTo(ArrayList()) { it.files }

        // Items are flattened across all folders first, so the sort orders the whole list, not
        // each folder on its own.
        val sortedAlbumItems = allAlbumItems.sortedWith(MediaFileComparator(5))

        mutableScanState.value = ScanSuccessState(sortedAlbumItems)
    } catch (exception: Exception) {
        // A null exception message still yields a non-empty error for the state.
        val errorMessage = exception.message ?: "Unknown error occurred"
        mutableScanState.value = ScanErrorState(errorMessage)
    }

}

/**
 * An empty data store, or one that never emits, gives an empty map rather than null.
 */
suspend fun ScanUseCase.loadItems() =
    context.dataStore.data.firstOrNull()?.asMap() ?: emptyMap()

suspend fun JunkCleanViewModel.loadJunk() {
    Log.d("s", "Load Data")
    stateHolder.loadJunkItems()
}

/**
 * Suspends for as long as recoverState keeps emitting; the caller's scope decides when collection
 * stops.
 */
suspend fun MediaPreviewActivity.observePreview()
{
    recoverViewModel.state.collect(app.scan.ActionStarter(this, 5))
}
