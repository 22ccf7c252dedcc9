/*
 * Holds the screen state of a junk scan and cleanup: current path, percentage, phase, the six
 * category lists and delete progress. Being a data class, updates are copies. allCategoryFiles
 * joins the six category lists on each read, and fileSize sums their item sizes through getSize.
 */
package com.ralravio.datarecovery.azt.presentation.phoneCleaner.components

import androidx.annotation.Keep
import model.JunkItem
import app.cleaner.ScanPhase
import junkinfo.JunksIdle
import junkinfo.JunksStatus

@Keep
data class JunkLoadingState(
    val currentPath: String = "",
    val percentage: Int = 0,
    val completed: Boolean = false,
    val btnCleanedClicked: Boolean = false,
    val junksStatus: JunksStatus = JunksIdle(),
    val status: ScanPhase = ScanPhase.Scan,
    val emptyFoldersList: List<JunkItem> = emptyList(),
    val temporaryFilesList: List<JunkItem> = emptyList(),
    val residualList: List<JunkItem> = emptyList(),
    val cacheList: List<JunkItem> = emptyList(),
    val apkList: List<JunkItem> = emptyList(),
    val appMemoryList: List<JunkItem> = emptyList(),
    val allFiles: List<JunkItem> = emptyList(),
    val deleteProgress: Int = 0,
    val totalJunkSize: Long = 0
) {
    /**
     * Built anew on every read, in this fixed category order; allFiles is not part of it.
     */
    val allCategoryFiles: List<JunkItem>
        get() = emptyFoldersList + temporaryFilesList + residualList + cacheList + apkList + appMemoryList

    val fileSize: Long
        @Synchronized
        get() {
            // Each list is copied before summing, and an empty list adds 0.
            val emptyFoldersListSize = emptyFoldersList.toList().getSize()
            val temporaryFilesListSize = temporaryFilesList.toList().getSize()
            val residualListSize = residualList.toList().getSize()
            val cacheListSize = cacheList.toList().getSize()
            val apkListSize = apkList.toList().getSize()
            val appMemoryListSize = appMemoryList.toList().getSize()

            return emptyFoldersListSize + temporaryFilesListSize + residualListSize + cacheListSize +
                apkListSize + appMemoryListSize
        }

    @Synchronized
    private fun List<JunkItem>.getSize(): Long {
        var totalSizeOfResults: Long = 0

        this.toList().forEach { element ->
            val resultSize = try {
                element.size
            } catch (e: Exception) {
                0L // Return 0 if an exception occurs
            }

            totalSizeOfResults += resultSize
        }

        return totalSizeOfResults
    }

}
