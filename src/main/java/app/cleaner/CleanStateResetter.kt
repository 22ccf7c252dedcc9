/*
 * Moves the junk-clean screen into its cleaned state. If the scope is still active, it rewrites
 * the shared view-model state in one atomic update and then signals completion over the view
 * model's event channel.
 */
package app.cleaner

import junkinfo.JunkSizeUpdate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

internal suspend fun resetCleanState(
    coroutineScope: CoroutineScope,
    viewModel: JunkCleanViewModel,
    totalDeletedSize: Long
) {
    if (!coroutineScope.isActive) return

    withContext(Dispatchers.IO) {
        JunkSizeFormat(
            totalDeletedSize, JunkSizeFormat.SizeType.FORMATTED
        )
    }

    // Reset UI state
    viewModel.stateHolder.mutableState.update { currentState ->
        currentState.copy(
            currentPath = "",
            deleteProgress = 0,
            btnCleanedClicked = false,
            junksStatus = JunkSizeUpdate(totalDeletedSize),
            status = ScanPhase.Cleaned,
            percentage = 100
        )
    }

    // This is sent only after the state update, so a receiver sees the Cleaned phase by the time
    // the event arrives.
    viewModel.eventChannel.send(true)
}
