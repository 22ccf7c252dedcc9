/*
 * Copies the screen's static selection and deletes those items through the view model's state
 * holder. It then hands the deletion result to resetCleanState, which updates the clean state.
 */
package app.cleaner

import com.ralravio.datarecovery.azt.presentation.phoneCleaner.CleanJunksActivity
import kotlinx.coroutines.CoroutineScope
import model.JunkItem
import kotlin.coroutines.Continuation

/**
 * The clean: deletes the screen's selection, then moves the state to Cleaned.
 */
class CleanCoroutine(
    private val viewModel: JunkCleanViewModel,
    private val size: Long,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A copy is taken so that changes to the shared selection during deletion do not alter the
        // list being deleted.
        val selection: List<JunkItem> = ArrayList(CleanJunksActivity.selectedJunkFiles)
        val deleted = viewModel.stateHolder.deleteJunk(selection)
        resetCleanState(scope, viewModel, deleted)
    }
}
