/*
 * Tests saving recovered photos into shared media. The recovered screen is driven through
 * RecoveredScreen up to its save-to-gallery menu action. The save screen then runs against Media,
 * a content provider registered under the MediaStore authority. Media keeps inserted rows in
 * memory and maps each row to a real file under external storage. The test can then compare copied
 * bytes with the originals and check each row's collection, relative path and pending flag.
 */
package com.ralravio.datarecovery.azt.presentation.saveRecoveredGallery

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.net.Uri
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import app.scan.model.MediaType
import com.ralravio.datarecovery.azt.R
import com.ralravio.datarecovery.azt.presentation.quadavik.RecoveredScreen.menu
import com.ralravio.datarecovery.azt.presentation.quadavik.RecoveredScreen.openPhotos
import com.ralravio.datarecovery.azt.presentation.quadavik.RecoveredScreen.recoveredFiles
import com.ralravio.datarecovery.azt.presentation.quadavik.RecoveredScreen.select
import com.ralravio.datarecovery.azt.presentation.quadavik.RecoveredScreen.waitFor
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SavedRecoveredActivityTest {

    /** MediaStore as a device keeps it: each inserted row is a file under its relative_path on shared storage. */
    class Media : ContentProvider() {
        /**
         * rows holds each inserted row under its item URI. deleted records delete calls without
         * removing rows, so the test can assert nothing was deleted.
         */
        val rows = mutableMapOf<Uri, ContentValues>()
        val deleted = mutableListOf<Uri>()
        /**
         * The backing file is built from the row's relative_path and _display_name. getValue
         * throws for a URI that was never inserted.
         */
        fun file(uri: Uri) = rows.getValue(uri).let {
            File(Environment.getExternalStorageDirectory(), it.getAsString("relative_path") + "/" + it.getAsString("_display_name"))
        }
        override fun onCreate() = true
        /**
         * Ids are the number of rows plus one across all collections, so the first insert gets 1
         * and the second 2. The values are copied into a new ContentValues before being stored.
         */
        override fun insert(uri: Uri, values: ContentValues?) = ContentUris.withAppendedId(uri, rows.size + 1L).also { rows[it] = ContentValues(values) }
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor = file(uri).run {
            // Parent folders are created on open, so writing into a new relative path works.
            parentFile!!.mkdirs()
            ParcelFileDescriptor.open(this, ParcelFileDescriptor.parseMode(mode))
        }
        /**
         * update merges the values into the stored row, which is how is_pending later reads 0. It
         * always reports one row changed.
         */
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 1.also { rows[uri]!!.putAll(values) }
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 1.also { deleted += uri }
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?) = null
        override fun getType(uri: Uri): String? = null
    }

    @Test
    fun selectedPhotosAreCopiedIntoTheGalleryAndCounted() {
        // Creating the provider under MediaStore.AUTHORITY routes the app's MediaStore inserts and
        // opens to it.
        val media = Robolectric.buildContentProvider(Media::class.java).create(MediaStore.AUTHORITY).get()
        val files = recoveredFiles("a.jpg", "b.jpg")
        val screen = openPhotos(rows = 3)
        select(screen, 2)
        menu(screen, R.id.menu_save_gallery)

        val next = shadowOf(screen).nextStartedActivity
        assertEquals(SavedRecoveredActivity::class.java.name, next.component!!.className)
        // The saved photo count is already in preferences when the save screen is started, before
        // it runs.
        assertEquals(2, screen.getSharedPreferences("saved_items_tracker", 0).getInt("photo_count", 0))

        val save = Robolectric.buildActivity(SavedRecoveredActivity::class.java, next).setup().get()
        // The save screen shows progress as done/total, so 2/2 means both copies finished.
        waitFor { save.binding.currentCount.text.toString() == "2/2" }
        assertEquals(listOf<Uri>(), media.deleted)
        assertEquals(setOf("a.jpg", "b.jpg"), media.rows.values.map { it.getAsString("_display_name") }.toSet())
        media.rows.forEach { (uri, row) ->
            assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentUris.removeId(uri))
            assertEquals("Pictures/Recovery/Recovered", row.getAsString("relative_path"))
            assertEquals(0, row.getAsInteger("is_pending"))
            // Each stored file must hold the same bytes as the recovered file of the same name.
            assertArrayEquals(files.first { it.name == row.getAsString("_display_name") }.readBytes(), media.file(uri).readBytes())
        }

        // A document goes to the Downloads collection, which takes only paths under Download.
        val notes = File(files[0].parentFile, "notes.pdf").apply { writeText("notes") }
        assertTrue(SavedRecoveredActivity.saveFileToGallery(save, notes, MediaType.OTHER))
        // entries.last is the newest insert, because mutableMapOf keeps insertion order.
        val (uri, row) = media.rows.entries.last()
        assertEquals(MediaStore.Downloads.EXTERNAL_CONTENT_URI, ContentUris.removeId(uri))
        assertEquals("Download/Recovery/Recovered", row.getAsString("relative_path"))
    }
}
