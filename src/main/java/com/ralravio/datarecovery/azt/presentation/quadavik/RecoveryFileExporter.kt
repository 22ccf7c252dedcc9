/*
 * Puts a list of recovered files into one ACTION_SEND_MULTIPLE intent and opens a system chooser
 * for it. Each file path becomes a content URI from the app's FileProvider.
 */
package com.ralravio.datarecovery.azt.presentation.quadavik

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import app.scan.model.MediaType
import media.MediaFile
import java.io.File

/** Shares recovered files through the app's FileProvider, in one chooser. */
object RecoveryFileExporter {

    fun share(context: Context, files: List<MediaFile>, mediaType: MediaType) {
        // An empty list opens no chooser at all.
        if (files.isEmpty()) return
        val uris = ArrayList<Uri>()
        for (file in files) {
            // The authority is the package name plus ".fileprovider". FileProvider.getUriForFile
            // throws IllegalArgumentException when no provider with that authority covers the
            // path.
            uris.add(FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", File(file.path)))
        }
        val intent = Intent(Intent.ACTION_SEND_MULTIPLE).apply {
            type = QuadaVikActivity.mimeTypeFor(mediaType)
            putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
            // Lets the receiving app read each content URI without a storage permission of its
            // own.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        context.startActivity(Intent.createChooser(intent, null))
    }
}
