package loaders

import kotlinx.coroutines.CoroutineScope
import phonestorage.StorageViewModel
import kotlin.coroutines.Continuation

/**
 * Loads the storage overview's figures (kind 1) in the view model's scope.
 */
class LoadStorageCoroutine(
    private val viewModel: StorageViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadStorage()
    }
}
