/*
 * Suspending helpers that save recovered media files to the gallery with a summary toast, tie
 * flows and blocks to lifecycle states, run a block under a mutex, fetch a JSON object over HTTPS
 * with callbacks, and share a file through a chooser. Gallery saving runs on the IO dispatcher,
 * while the JSON fetch and the file copy run on the caller's dispatcher. Toasts and the share
 * intent happen on the main thread.
 */
package app.work

import android.content.Context
import android.content.Intent
import android.widget.Toast

import androidx.core.content.FileProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.ralravio.datarecovery.azt.R
import com.ralravio.datarecovery.azt.presentation.saveRecoveredGallery.SavedRecoveredActivity

import media.MediaFile

import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL

import javax.net.ssl.HttpsURLConnection

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

import org.json.JSONObject

/**
 * Each item must be a MediaFile, or the cast throws. With 3 items and 1 failed save, the toast
 * reads 2 of 3 saved. An empty list has no failures, so it gets the all-saved message with 0.
 */
suspend fun SavedRecoveredActivity.saveAllToGallery(list: ArrayList<*>) {
    var successCount = 0
    var failureCount = 0

    withContext(Dispatchers.IO) {
        for (item in list) {
            if (SavedRecoveredActivity.saveFileToGallery(this@saveAllToGallery, File((item as MediaFile).path), item.type)) successCount++ else failureCount++
        }
    }

    // The counter is forced to full whatever the outcome.
    binding.currentCount.text = "${list.size}/${list.size}"

    val message =
        if (failureCount == 0) getString(R.string.all_items_saved_successfully, successCount)
        else if (successCount == 0) getString(R.string.failed_to_save_any_items)
        else getString(R.string.saved_out_of_items, successCount, list.size)

    Toast.makeText(this, message, Toast.LENGTH_LONG).show()

    // The function is launched without waiting, so this returns before the animation's
    // three-second delay.
    lifecycleScope.launch {
        playCompleteAnimation()
    }
}

typealias JSONObjectCallback = suspend (JSONObject) -> Unit
typealias StringCallback = suspend (String) -> Unit

// Forwards the flow while the lifecycle is at least in the given state, then closes the channel
suspend fun <T> ProducerScope<T>.collectWithLifecycle(
    lifecycle: Lifecycle,
    minActiveState: Lifecycle.State,
    flow: Flow<T>
) {
    lifecycle.repeatOnLifecycle(minActiveState) {
        flow.collect { send(it) }
    }
    // repeatOnLifecycle returns only once the lifecycle is destroyed, so the channel stays open
    // until then. Collection restarts each time the state is reached again.
    close()
}

suspend fun Mutex.runLocked(block: suspend CoroutineScope.() -> Unit) {
    withLock {
        // coroutineScope keeps the lock held until every child launched inside block has finished.
        coroutineScope { block() }
    }
}

suspend fun CoroutineScope.repeatOnMainThread(
    lifecycle: Lifecycle,
    minActiveState: Lifecycle.State,
    block: suspend CoroutineScope.() -> Unit
) {
    withContext(Dispatchers.Main.immediate) {
        lifecycle.repeatOnLifecycle(minActiveState, block)
    }
}

suspend fun URL.fetchJson(
    headers: Map<String, String>,
    onSuccess: JSONObjectCallback,
    onError: StringCallback
) {
    try {
        // An http URL fails this cast, and the exception goes to onError.
        val connection = (openConnection() as HttpsURLConnection).apply {
            requestMethod = "GET"
            setRequestProperty("Accept", "application/json")
            headers.forEach { setRequestProperty(it.key, it.value) }
        }

        val responseCode = connection.responseCode
        // Only 200 counts as success, so a 204 or a redirect ends as "Bad response code: 204".
        when (responseCode) {
            HttpURLConnection.HTTP_OK -> {
                val inputStream = connection.inputStream
                val reader = BufferedReader(InputStreamReader(inputStream))
                val responseBody = StringBuilder()
                var line: String?
                while (reader.readLine().also { line = it } != null) {
                    // readLine drops line breaks, so lines are joined without separators.
                    responseBody.append(line)
                }
                reader.close()
                inputStream.close()

                val jsonObject = JSONObject(responseBody.toString())
                // Invalid JSON, and any exception thrown by onSuccess itself, is caught below and
                // reported through onError.
                onSuccess.invoke(jsonObject)
            }
            else -> onError.invoke("Bad response code: $responseCode")
        }
    } catch (e: Exception) {
        onError.invoke(e.message ?: e.toString())
    }
}

suspend fun Context.shareFile(file: File, title: String, extraText: String) {

    try {
        val shareFile = File(cacheDir, "share_" + file.name)
        // A copy left by an earlier share of the same file is replaced.
        file.copyTo(shareFile, overwrite = true)

        // The authority must match a FileProvider that covers cacheDir. Otherwise this throws and
        // the user sees the toast.
        val uri = FileProvider.getUriForFile(
            this,
            "${packageName}.fileprovider", shareFile)

        withContext(Dispatchers.Main) {
            val intent = Intent(Intent.ACTION_SEND).apply {
                type = contentResolver.getType(uri)
                putExtra(Intent.EXTRA_STREAM, uri)
                putExtra(Intent.EXTRA_TEXT, extraText)
                // Without this grant, the receiving app cannot read the content URI.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            startActivity(Intent.createChooser(intent, title))
        }
    } catch (e: Exception) {
        withContext(Dispatchers.Main) {
            Toast.makeText(this@shareFile, "Unable to share file", Toast.LENGTH_SHORT).show()
        }
    }
}
