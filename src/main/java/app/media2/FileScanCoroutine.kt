/*
 * Scans storage for files of one category, walking directories breadth-first from the storage
 * roots through a FIFO queue and testing each file with the StorageHelper predicate for that
 * category. Matches from the directory being listed pile up in mediaFiles. Once that directory's
 * listing ends, they are sorted by a MediaFileComparator, wrapped in one AlbumFolder and appended
 * to ScanResults.selectedItems. While files are found, a throttled count is handed to job on the
 * main dispatcher through MediaScanTask, and the walk is suspended until that block returns.
 */
package app.media2

import media.AlbumFolder
import media.MediaFile
import app.scan.model.MediaType
import app.scan.model.ScanError
import app.scan.model.ScanResult
import app.scan.model.ScanSuccess

import java.io.File

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

import recovery.RecoveryFolder
import recovery.ScanResults

import scanstate.MediaState

/**
 * This class walks every storage root breadth-first and collects the files that match a single
 * category. Each directory that yields matches becomes one album in the shared ScanResults.selectedItems
 * list.
 */
class FileScanCoroutine(
    private val storage: StorageHelper,
    private val category: MediaType,
    private val job: (MediaState) -> Any?
) {

    /**
     * This returns ScanSuccess, or ScanError if an exception is thrown. Cancelling the scope stops
     * the walk early, and the albums gathered so far are still returned as a success; a
     * cancellation that reaches a progress update is thrown on to the caller.
     */
    suspend fun run(scope: CoroutineScope): ScanResult {
        // The whole walk sits inside this try, so an exception from listing roots, reading files
        // or sorting ends the scan as a ScanError instead of escaping.
        return try {

            // addLast paired with removeFirst gives breadth-first order: with roots A and B, the
            // subdirectories of A are queued behind B, so B is listed before any child of A.
            val directories = ArrayDeque<String>()
            // Each root is cast to String, so an element of another type throws
            // ClassCastException, which the catch below turns into a ScanError.
            StorageHelper.listStorageRoots(storage).forEach { root ->
                directories.addLast(root as String)
            }

            // This list holds matches from the directory being listed, and only that directory,
            // because it is emptied each time an album is made from it.
            val mediaFiles = mutableListOf<MediaFile>()
            // Each branch below also checks category, so only the counter for the chosen category
            // ever rises and the other three stay 0.
            var photoCount = 0
            var videoCount = 0
            var audioCount = 0
            var otherCount = 0
            // Starting at 0 makes the first match send an update at once, since the current time
            // minus 0 is far above 300.
            var lastProgressUpdate = 0L

            // When the scope becomes inactive, directories still queued are never listed, but the
            // matches already gathered from the current directory still become an album, because
            // the album code runs after the file loop.
            while (directories.isNotEmpty() && scope.isActive) {
                val currentPath = directories.removeFirst()
                val currentDir = File(currentPath)

                // A missing or unreadable directory is skipped without error and yields no album.
                if (!currentDir.exists() || !currentDir.canRead()) continue

                // listFiles returns null when the directory can't be listed; that directory is
                // then skipped like an unreadable one.
                val files = currentDir.listFiles() ?: continue

                for (file in files) {
                    if (!scope.isActive) break

                    val path = file.absolutePath

                    // A directory whose path holds RecoveryFolder.recoveryPath is never queued, so
                    // nothing beneath it is scanned.
                    if (file.isDirectory) {
                        // contains with ignoreCase false is case-sensitive, so a directory whose
                        // path holds the recovery path in different letter case is still queued.
                        if (!path.contains(RecoveryFolder.recoveryPath, false)) {
                            directories.addLast(file.absolutePath)
                        }
                        continue
                    }

                    // Files are checked too, so a file whose path holds the recovery path is
                    // skipped even when its directory was queued.
                    if (path.contains(RecoveryFolder.recoveryPath, false)) {
                        continue
                    }

                    // progress is pushed at most once every 300 ms
                    when {
                        // Photos must be larger than 40,000 bytes: a 39,999-byte image is neither
                        // collected nor counted. The other categories have no size limit.
                        category == MediaType.PHOTO && StorageHelper.isImageFile(storage, file) && file.length() > 40_000L -> {
                            mediaFiles.add(
                                MediaFile(
                                    path,
                                    file.lastModified().toString(),
                                    file.length(),
                                    false,
                                    MediaType.PHOTO
                                )
                            )
                            photoCount++
                            val now = System.currentTimeMillis()
                            // The gap must be strictly over 300 ms: after an update at 1000 ms,
                            // the next match can send one at 1301 ms at the earliest.
                            if (now - lastProgressUpdate > 300) {
                                // MediaScanTask is (listener, count holder, path, completion, kind) and a
                                // suspend block.
                                withContext(Dispatchers.Main, MediaScanTask(job, Ref.IntRef().apply { element = photoCount }, currentPath, null, 0) as suspend CoroutineScope.() -> Unit)
                                lastProgressUpdate = now
                            }
                        }

                        // Videos are taken at any size.
                        category == MediaType.VIDEO && StorageHelper.isVideoFile(storage, file) -> {
                            mediaFiles.add(
                                MediaFile(
                                    path,
                                    file.lastModified().toString(),
                                    file.length(),
                                    false,
                                    MediaType.VIDEO
                                )
                            )
                            videoCount++
                            val now = System.currentTimeMillis()
                            if (now - lastProgressUpdate > 300) {
                                withContext(Dispatchers.Main, MediaScanTask(job, Ref.IntRef().apply { element = videoCount }, currentPath, null, 1) as suspend CoroutineScope.() -> Unit)
                                lastProgressUpdate = now
                            }
                        }

                        // Audio files are taken at any size.
                        category == MediaType.AUDIO && StorageHelper.isAudioFile(storage, file) -> {
                            mediaFiles.add(
                                MediaFile(
                                    path,
                                    file.lastModified().toString(),
                                    file.length(),
                                    false,
                                    MediaType.AUDIO
                                )
                            )
                            audioCount++
                            val now = System.currentTimeMillis()
                            if (now - lastProgressUpdate > 300) {
                                withContext(Dispatchers.Main, MediaScanTask(job, Ref.IntRef().apply { element = audioCount }, currentPath, null, 2) as suspend CoroutineScope.() -> Unit)
                                lastProgressUpdate = now
                            }
                        }

                        // OTHER takes every file that none of the three predicates accepts, so
                        // images of any size never appear here.
                        category == MediaType.OTHER && !StorageHelper.isImageFile(storage, file) &&
                                !StorageHelper.isVideoFile(storage, file) && !StorageHelper.isAudioFile(
                            storage,
                            file
                        ) -> {
                            mediaFiles.add(
                                MediaFile(
                                    path,
                                    file.lastModified().toString(),
                                    file.length(),
                                    false,
                                    MediaType.OTHER
                                )
                            )
                            otherCount++
                            val now = System.currentTimeMillis()
                            if (now - lastProgressUpdate > 300) {
                                withContext(Dispatchers.Main, MediaScanTask(job, Ref.IntRef().apply { element = otherCount }, currentPath, null, 3) as suspend CoroutineScope.() -> Unit)
                                lastProgressUpdate = now
                            }
                        }
                    }
                }

                // Subdirectories are queued, not entered, so each album holds only the files
                // listed directly in currentPath. sortedWith builds a new list, which is copied
                // into an ArrayList.
                if (mediaFiles.isNotEmpty() && category == MediaType.PHOTO) {
                    ScanResults.selectedItems.add(
                        AlbumFolder(
                            currentPath,
                            ArrayList(mediaFiles.sortedWith(MediaFileComparator(1))),
                            currentDir.lastModified(),
                            MediaType.PHOTO
                        )
                    )
                    // Without this clear, the files of this directory would be carried into the
                    // next directory's album as well.
                    mediaFiles.clear() // reset for next album
                }

                // Same flush as the photo case, using comparator argument 2.
                if (mediaFiles.isNotEmpty() && category == MediaType.VIDEO) {
                    ScanResults.selectedItems.add(
                        AlbumFolder(
                            currentPath,
                            ArrayList(mediaFiles.sortedWith(MediaFileComparator(2))),
                            currentDir.lastModified(),
                            MediaType.VIDEO
                        )
                    )
                    mediaFiles.clear()
                }

                // Same flush, using comparator argument 3.
                if (mediaFiles.isNotEmpty() && category == MediaType.AUDIO) {
                    ScanResults.selectedItems.add(
                        AlbumFolder(
                            currentPath,
                            ArrayList(mediaFiles.sortedWith(MediaFileComparator(3))),
                            currentDir.lastModified(),
                            MediaType.AUDIO
                        )
                    )
                    mediaFiles.clear()
                }

                // Same flush, using comparator argument 4.
                if (mediaFiles.isNotEmpty() && category == MediaType.OTHER) {
                    ScanResults.selectedItems.add(
                        AlbumFolder(
                            currentPath,
                            ArrayList(mediaFiles.sortedWith(MediaFileComparator(4))),
                            currentDir.lastModified(),
                            MediaType.OTHER
                        )
                    )
                    mediaFiles.clear()
                }
            }

            // The final total is pushed once more, so "Found N" also counts the files found inside
            // the last 300 ms window (kinds 0-3 follow MediaType's order).
            val total = photoCount + videoCount + audioCount + otherCount
            // The final update is skipped when nothing matched or when the scope was cancelled; it
            // sends no path, and category.ordinal as the kind.
            if (total > 0 && scope.isActive) {
                withContext(Dispatchers.Main, MediaScanTask(job, Ref.IntRef().apply { element = total }, null, null, category.ordinal) as suspend CoroutineScope.() -> Unit)
            }

            // ScanResults.selectedItems is shared and is not cleared here, so albums from an earlier run
            // remain in it and are returned again.
            ScanSuccess(ScanResults.selectedItems)

        } catch (e: Exception) {
            // CancellationException is thrown again rather than reported as a ScanError, so
            // coroutine cancellation still reaches the caller.
            if (e is CancellationException) throw e
            // An exception with a null message is reported with this fixed text.
            ScanError(e.message ?: "Unknown error occurred")
        }
    }

}
