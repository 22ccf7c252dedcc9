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
import numbers.MathUtils
import recovery.ColorPalettes
import recovery.ScanResults
import viewutils.hide
import viewutils.show

/**
 * Applies one scan or clean state to the views. Size formatting and file collection run on
 * Dispatchers.Default, and the view writes happen afterwards on the caller's context.
 */
internal suspend fun CleanJunksActivity.setValueToViews(state: JunkLoadingState) {
    Log.d(logTag, "setValueToViews() | fileSize=${state.fileSize}")
    val scannedSizeFormatted: String = withContext(Dispatchers.Default) {
        JunkSizeCoroutine(state.fileSize, JunkSizeCoroutine.SizeType.FORMATTED)
    }
    val scannedSizeUnit: String = withContext(Dispatchers.Default) {
        JunkSizeCoroutine(state.fileSize, JunkSizeCoroutine.SizeType.UNIT)
    }
    val junkFiles: List<JunkFileInfo> =
        withContext(Dispatchers.Default) { JunkFileCollector(state) }

    Log.d(
        logTag, "setValueToViews() | formattedSize=$scannedSizeFormatted" +
                " | formattedUnit=$scannedSizeUnit" +
                " | junkFilesCount=${junkFiles.size}"
    )

    binding.hint.text = scannedSizeFormatted
    binding.value.text = scannedSizeUnit
    binding.label.text = "${getString(R.string.clean)} (${scannedSizeFormatted} ${scannedSizeUnit})"

    // showScanningResult sets resultPending, so once a result is shown, later states stop
    // overwriting totalSelectedSize.
    if (!resultPending) {
        totalSelectedSize = state.fileSize
    }

    // Clearing before adding replaces the selection with this state's files, so repeated calls
    // never accumulate duplicates.
    selectedJunkFiles.clear()
    selectedJunkFiles.addAll(junkFiles)

    // These lists come from viewModel.state.value, not from the state parameter. The cast throws
    // if the current value is not a JunkLoadingState.
    apkFilesList = (viewModel.state.value as JunkLoadingState).apkList
    cacheFilesList = (viewModel.state.value as JunkLoadingState).cacheList
    tempFilesList = (viewModel.state.value as JunkLoadingState).temporaryFilesList
    emptyFoldersList = (viewModel.state.value as JunkLoadingState).emptyFoldersList

    Log.d(
        logTag,
        "setValueToViews() | apkList=${apkFilesList.size} | cacheList=${cacheFilesList.size}" +
                " | tempList=${tempFilesList.size} | emptyFolders=${emptyFoldersList.size}"
    )

    val progress = state.percentage

    binding.progress.progress = progress
    binding.counter.text = "Scanning $progress%"
    // The background colour only follows progress while the toolbar is hidden. The palette's last
    // index is passed as the bound, e.g. 10 colours give a bound of 9.
    if (binding.toolbar.root.visibility != View.VISIBLE) {
        updateScanningBg2(
            MathUtils.clampIndex(progress, ColorPalettes.blueToRedColors.size - 1),
            ColorPalettes.blueToRedColors
        )
    }
    binding.footnote.text =
        if (state.completed) getString(R.string.clean_up_doesn_t_delete_your_personal_data) else state.currentPath

    initializeAdapters2(state)


    // ✅ Watcher logic (clean up animation)
    if (state.percentage == 100 && state.deleteProgress <= 0 && state.fileSize > 0) {
        Log.d(logTag, "setValueToViews() → scan 100%, applying slide in for clean button")
        val cleanButton = binding.card
        cleanButton.show()
        val animation = AnimationUtils.loadAnimation(hostActivity, R.anim.slide_in_bottom)
        animation.duration = 3200L
        cleanButton.startAnimation(animation)
    } else {
        binding.card.hide()
    }

    // ✅ Watcher for deleteProgress = 100
    if (state.deleteProgress == 100) {
        Log.d(logTag, "setValueToViews() → deleteProgress=100, updating status bar to white")
        ScanResults.statusBarColor(
            this@setValueToViews, ContextCompat.getColor(
                hostActivity, R.color.white
            ), binding.root
        )
    }

    if (state.completed) {
        Log.d(logTag, "setValueToViews() → scan completed, showing result")
        // Every completed state rewrites the timestamp, so the last completed state wins.
        preferenceStore.editor.putLong("LAST_JUNK_SCAN_TIME", System.currentTimeMillis()).apply()
        showScanningResult(state)
    }

    // This is assigned after showScanningResult, so that call reads the deleteProgress of the
    // previous state.
    resetCounter = state.deleteProgress
}

private fun CleanJunksActivity.showScanningResult(state: JunkLoadingState) {
    Log.d(
        logTag, "showScanningResult() called | deleteProgress=${resetCounter} | btnCleanedClicked=${state.btnCleanedClicked} | fileSize=${state.fileSize}"
    )
    // This blocks later states from resetting totalSelectedSize in setValueToViews.
    resultPending = true
    if (resetCounter == 0) {
        Log.d(logTag, "showScanningResult() → dismissing dialog")
    }

    binding.counter.text = getString(R.string.scan_completed)

    if (state.btnCleanedClicked) {
        Log.d(logTag, "showScanningResult() → btnCleanedClicked=true, hiding clean button")
        binding.card.hide()
    } else if (state.deleteProgress <= 0 && state.fileSize > 0) {
        Log.d(logTag, "showScanningResult() → showing clean button")
        binding.card.show()

    }

    binding.loadingAnimation.repeatCount = 0

    binding.note.text = getString(R.string.scanned)
    binding.bar.show()

    initializeAdapters2(state)

    // Staggered slide-in of the result sections
    Log.d(logTag, "showScanningResult() → applying slide-in animations")
    // Delays step by 200 ms, so the sections slide in one after another, from 0 to 800.
    binding.row.slideIn(0, this)
    binding.header.slideIn(200, this)
    binding.container.slideIn(400, this)
    binding.selection.slideIn(600, this)
    binding.actions.slideIn(800, this)
}
