package tasks

import app.cleaner.JunkCleanViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlin.coroutines.Continuation

/**
 * Work the cleaner's view model runs in the background; kind 4 (Stop) ends a clean and leaves the
 * state in a non-cleaning one.
 */
class BackgroundTask(
    private val viewModel: JunkCleanViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.stateHolder.mutableState.update {
            // The click flag, the progress and the path are cleared together, so no half-finished
            // clean stays on screen. Other fields keep their values.
            it.copy(btnCleanedClicked = false, deleteProgress = 0, currentPath = "")
        }
    }
}
