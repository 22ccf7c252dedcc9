/*
 * Renders a junk-scan state onto the cleaner activity's views. setValueToViews formats the size
 * and collects junk items off the main thread, fills the text views and the shared selection, and
 * copies the category lists from the view model. It then drives the progress, colour, path text,
 * adapters and clean button. On a completed state it records the scan time and hands off to
 * showScanningResult, which sets resultPending and slides in the result sections. resetCounter is
 * written at the end of each call and read by showScanningResult during the next one.
 */
package app.cleaner

import android.util.Log
import android.view.View
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import animations.slideIn
import com.ralravio.datarecovery.azt.R
import com.ralravio.datarecovery.azt.presentation.phoneCleaner.CleanJunksActivity
import com.ralravio.datarecovery.azt.presentation.phoneCleaner.components.JunkLoadingState
import junkscan.JunkFileCollector
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import recovery.ColorPalettes
import recovery.ScanResults
import model.JunkItem
import views.ViewUtils

internal suspend fun CleanJunksActivity.setValueToViews(state: JunkLoadingState) {
    Log.d(TAG, "setValueToViews() | fileSize=${state.fileSize}")
    // Formatting and item collection run on Dispatchers.Default, and the function returns to the
    // caller's context before it touches any view.
    val scannedSizeFormatted: String = withContext(Dispatchers.Default) {
        JunkSizeFormat(state.fileSize, JunkSizeFormat.SizeType.FORMATTED)
    }
    val scannedSizeUnit: String = withContext(Dispatchers.Default) {
        JunkSizeFormat(state.fileSize, JunkSizeFormat.SizeType.UNIT)
    }
    val junkFiles: List<JunkItem> =
        withContext(Dispatchers.Default) { JunkFileCollector(state) }

    Log.d(
        TAG, "setValueToViews() | formattedSize=$scannedSizeFormatted" +
                " | formattedUnit=$scannedSizeUnit" +
                " | junkFilesCount=${junkFiles.size}"
    )

    binding.tvJunkSize.text = scannedSizeFormatted
    binding.tvJunkSizeUnit.text = scannedSizeUnit
    binding.tvBtnCleanJunk.text = "${getString(R.string.clean)} (${scannedSizeFormatted} ${scannedSizeUnit})"

    // Once showScanningResult has set resultPending, later states no longer overwrite
    // selectedJunkSize, so the size recorded up to that point is kept.
    if (!resultPending) {
        CleanJunksActivity.selectedJunkSize = state.fileSize
    }

    // The shared selection is replaced rather than appended to, so after repeated calls it holds
    // only the items collected from this state.
    CleanJunksActivity.selectedJunkFiles.clear()
    CleanJunksActivity.selectedJunkFiles.addAll(junkFiles)

    // These read the view model's current value, not the state parameter, and each cast throws if
    // that value is not a JunkLoadingState.
    apkFilesList = (viewModel.state.value as JunkLoadingState).apkList
    cacheFilesList = (viewModel.state.value as JunkLoadingState).cacheList
    tempFilesList = (viewModel.state.value as JunkLoadingState).temporaryFilesList
    emptyFoldersList = (viewModel.state.value as JunkLoadingState).emptyFoldersList

    Log.d(
        TAG,
        "setValueToViews() | apkList=${apkFilesList.size} | cacheList=${cacheFilesList.size}" +
                " | tempList=${tempFilesList.size} | emptyFolders=${emptyFoldersList.size}"
    )

    val progress = state.percentage

    binding.progressBar.progress = progress
    binding.percentage.text = "Scanning $progress%"
    // The colour only changes while the root view of lyCleaningDone is not visible. Progress is
    // clamped to the palette's last index, so progress 100 with a 50-entry palette uses index 49.
    if (binding.lyCleaningDone.rootView.visibility != View.VISIBLE) {
        updateScanningBg(
            progress.coerceAtMost(ColorPalettes.blueToRedColors.size - 1),
            ColorPalettes.blueToRedColors
        )
    }
    binding.tvScanPath.text =
        if (state.completed) getString(R.string.clean_up_doesn_t_delete_your_personal_data) else state.currentPath

    initJunkAdapters(state)


    // ✅ Watcher logic (clean up animation)
    if (state.percentage == 100 && state.deleteProgress <= 0 && state.fileSize > 0) {
        Log.d(TAG, "setValueToViews() → scan 100%, applying slide in for clean button")
        val cleanButton = binding.btnCleanJunk
        ViewUtils.show(cleanButton)
        val animation = AnimationUtils.loadAnimation(activityContext, R.anim.slide_in_bottom)
        animation.duration = 3200L
        cleanButton.startAnimation(animation)
    } else {
        ViewUtils.hide(binding.btnCleanJunk)
    }

    // ✅ Watcher for deleteProgress = 100
    if (state.deleteProgress == 100) {
        Log.d(TAG, "setValueToViews() → deleteProgress=100, updating status bar to white")
        ScanResults.setStatusBarStyle(
            this@setValueToViews, ContextCompat.getColor(
                activityContext, R.color.white
            ), binding.root
        )
    }

    if (state.completed) {
        Log.d(TAG, "setValueToViews() → scan completed, showing result")
        // The completion time is stored in epoch milliseconds, and apply() commits it
        // asynchronously.
        getPreferences().editor.putLong("LAST_JUNK_SCAN_TIME", System.currentTimeMillis()).apply()
        showScanningResult(state)
    }

    // This runs after showScanningResult, so that function always reads the deleteProgress of the
    // previous call.
    resetCounter = state.deleteProgress
}

private fun CleanJunksActivity.showScanningResult(state: JunkLoadingState) {
    Log.d(
        TAG, "showScanningResult() called | deleteProgress=${resetCounter} | btnCleanedClicked=${state.btnCleanedClicked} | fileSize=${state.fileSize}"
    )
    resultPending = true
    // resetCounter still holds the previous call's deleteProgress at this point, and this branch
    // only logs.
    if (resetCounter == 0) {
        Log.d(TAG, "showScanningResult() → dismissing dialog")
    }

    binding.percentage.text = getString(R.string.scan_completed)

    // A clicked clean button wins. Otherwise the button shows under the same size and progress
    // conditions as in setValueToViews, without the 100% check.
    if (state.btnCleanedClicked) {
        Log.d(TAG, "showScanningResult() → btnCleanedClicked=true, hiding clean button")
        ViewUtils.hide(binding.btnCleanJunk)
    } else if (state.deleteProgress <= 0 && state.fileSize > 0) {
        Log.d(TAG, "showScanningResult() → showing clean button")
        ViewUtils.show(binding.btnCleanJunk)

    }

    // A repeatCount of 0 stops the animation from repeating further.
    binding.animationView.repeatCount = 0

    binding.tvMessage.text = getString(R.string.scanned)
    ViewUtils.show(binding.lyJunkFiles)

    // The adapters are initialised again here, after lyJunkFiles has been made visible.
    initJunkAdapters(state)

    // Staggered slide-in of the result sections
    Log.d(TAG, "showScanningResult() → applying slide-in animations")
    // The first arguments rise from 0 to 800 in steps of 200, staggering the five sections in
    // order.
    binding.junkWithLineView.slideIn(0, this)
    binding.temporaryWithLineView.slideIn(200, this)
    binding.cacheLayoutWithLineView.slideIn(400, this)
    binding.residualWithLineView.slideIn(600, this)
    binding.emptyFilesLineView.slideIn(800, this)
}
