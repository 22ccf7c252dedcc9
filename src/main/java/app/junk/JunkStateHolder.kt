package app.junk

import android.os.Environment
import app.cleaner.ScanPhase
import com.ralravio.datarecovery.azt.presentation.phoneCleaner.components.JunkLoadingState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import model.JunkItem
import java.io.File
import java.util.concurrent.atomic.AtomicLong

/**
 * Holds the cleaner state: the scan of the shared storage fills the five junk lists (through
 * FileCleanWorker) and allFiles, which the screen takes as its selection; deleteJunk removes the
 * chosen files.
 */
class JunkStateHolder @JvmOverloads constructor(
    @JvmField val dispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val root: () -> File = { Environment.getExternalStorageDirectory() }
) {
    @JvmField
    val mutableState = MutableStateFlow(JunkLoadingState())

    @JvmField
    val state: StateFlow<JunkLoadingState> = mutableState.asStateFlow()

    private val nextId = AtomicLong()

    // Ids start at 1 and are unique within this holder. A directory gets size 0 because its
    // length() is not the size of its contents.
    fun toJunkEntry(file: File): JunkItem =
        JunkItem(nextId.incrementAndGet(), file.name, file.path, if (file.isFile) file.length() else 0L)

    /**
     * Walks every entry under the storage root; the percentage follows the top-level entries. At
     * the end the state is completed, in the CleanNow phase, with allFiles = every category.
     */
    suspend fun loadJunkItems() {
        // The state is reset so this scan does not add to the lists of a previous one.
        mutableState.value = JunkLoadingState()
        // An unreadable root gives null from listFiles. That counts as no children, so the scan
        // completes at once.
        val children = root().listFiles()?.toList() ?: emptyList()
        children.forEachIndexed { index, child ->
            FileCleanWorker.clean(child, { path -> mutableState.update { it.copy(currentPath = path) } }, this)
            // This stays below 100 until the final update. For example, the 3rd of 4 children
            // gives 3 * 99 / 4 = 74.
            mutableState.update { it.copy(percentage = (index + 1) * 99 / children.size) }
        }
        mutableState.update {
            it.copy(
                currentPath = "",
                percentage = 100,
                completed = true,
                status = ScanPhase.CleanNow,
                allFiles = it.allCategoryFiles,
                totalJunkSize = it.fileSize
            )
        }
    }

    /**
     * Deletes the given items one by one, reporting the path and the progress; returns the bytes
     * of the items that were deleted.
     */
    suspend fun deleteJunk(items: List<JunkItem>): Long {
        mutableState.update { it.copy(btnCleanedClicked = true, deleteProgress = 0) }
        var deleted = 0L
        items.forEachIndexed { index, item ->
            val file = File(item.path)
            // Only the delete call runs on the dispatcher. A failed delete still advances
            // progress, but its size is not counted.
            if (kotlinx.coroutines.withContext(dispatcher) { file.delete() }) {
                deleted += item.size
            }
            mutableState.update {
                // For example, item 2 of 3 gives 66, and the last item gives 100. An empty list
                // makes no progress update and returns 0.
                it.copy(currentPath = item.path, deleteProgress = (index + 1) * 100 / items.size)
            }
        }
        return deleted
    }
}
