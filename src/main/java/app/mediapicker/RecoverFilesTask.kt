@file:Suppress("INVISIBLE_REFERENCE")

package app.mediapicker

import app.scan.ScanSuspendAction
import app.scan.model.MediaType
import app.scan.model.ScanUpdateLambda
import java.io.File
import kotlin.createFailure
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import media.MediaFile
import recoverevents.RecoverSucceeded

/**
 * Copies each file (a MediaFile) into [folder], reporting the progress, each success and each
 * failure to [callback] on the main thread. Returns how many were restored and how many failed.
 */
class RecoverFilesTask(
    private val files: List<*>,
    private val folder: String,
    private val type: MediaType,
    private val callback: (Any?) -> Any?
) : suspend (CoroutineScope) -> RecoverResult {

    override suspend fun invoke(scope: CoroutineScope): RecoverResult {
        val target = File(folder)
        // If the folder cannot be made, each copy below throws and is counted as failed; the run
        // does not stop.
        target.mkdirs()
        var succeeded = 0
        var failed = 0
        files.forEachIndexed { index, item ->
            val file = item as MediaFile
            // Progress for this index goes to the main thread before its copy starts, and the loop
            // waits for that call to finish.
            withContext(Dispatchers.Main, ScanSuspendAction(callback, index, files, file, null) as suspend CoroutineScope.() -> Any?)
            var copy: File? = null
            var error: Exception? = null
            // Any exception is caught per file, so one unreadable source or busy name fails that
            // file only and the rest are still copied.
            try {
                val source = File(file.path)
                copy = freeName(target, source.name)
                // copyTo does not overwrite and throws if the name exists, which is why freeName
                // picks a name that is not taken.
                source.copyTo(copy)
            } catch (e: Exception) {
                error = e
            }
            if (error == null) {
                succeeded++
                withContext(Dispatchers.Main) { callback(RecoverSucceeded(copy!!.path)) }
            } else {
                failed++
                withContext(Dispatchers.Main, ScanUpdateLambda(callback, file, createFailure(error), null) as suspend CoroutineScope.() -> Any?)
            }
        }
        // When the loop completes, succeeded plus failed equals files.size, since each file adds
        // to exactly one count.
        return RecoverResult(succeeded, failed)
    }

    /** name in [dir], or name_1, name_2 ... (before the extension) if it is taken. */
    private fun freeName(dir: File, name: String): File {
        var file = File(dir, name)
        var n = 1
        while (file.exists()) {
            // Example: photo.jpg taken gives photo_1.jpg, then photo_2.jpg; a.tar.gz gives
            // a.tar_1.gz; a name with no dot only gets the suffix, as notes_1.
            file = File(dir, name.substringBeforeLast('.') + "_" + n + (if (name.contains('.')) "." + name.substringAfterLast('.') else ""))
            n++
        }
        return file
    }
}
