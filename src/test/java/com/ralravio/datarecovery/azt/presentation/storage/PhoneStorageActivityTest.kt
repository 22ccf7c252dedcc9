/*
 * Checks the phone storage screen against a fake MediaStore and the StatFs figures of the data
 * directory. A ContentProvider registered under MediaStore's authority answers with size-only
 * cursors: two image rows and one row for the generic files URI, and nothing for video or audio.
 * The test waits for the four category rows and lays the list out so view holders exist. It then
 * compares the used and total texts with StatFs arithmetic. Finally it clicks the first and last
 * rows and checks that each starts ScanningActivity with its media type.
 */
package com.ralravio.datarecovery.azt.presentation.storage

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Environment
import android.os.StatFs
import android.provider.MediaStore
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.format.FormatUtils
import app.storage.StorageItem
import com.ralravio.datarecovery.azt.R
import com.ralravio.datarecovery.azt.presentation.scanning.ScanningActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class PhoneStorageActivityTest {

    /** MediaStore as the device has it: two photos of 1000 and 2000 bytes and one other file of 500. */
    class Media : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor {
            // The cursor has only the SIZE column, whatever projection is requested. Any URI not
            // matched below gets an empty cursor, so videos and audios count no items.
            val cursor = MatrixCursor(arrayOf(MediaStore.MediaColumns.SIZE))
            when (uri) {
                // Images total 1000 + 2000 = 3000 bytes over two items, which the photos row is
                // expected to show.
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI -> { cursor.addRow(arrayOf(1000L)); cursor.addRow(arrayOf(2000L)) }
                // The match is by Uri equality, so only a query on exactly this URI sees the
                // 500-byte file.
                MediaStore.Files.getContentUri("external") -> cursor.addRow(arrayOf(500L))
            }
            return cursor
        }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    /**
     * Each round gives 100 ms of looper time and 50 ms of real sleep, for up to 5 s of wall time.
     * The final assert means a timeout fails with the message rather than letting the test run on.
     */
    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(50)
        }
        assertTrue("condition not reached in time", condition())
    }

    @Test
    fun usedAndTotalAndTheFourCategoriesShowAndARowStartsAScanOfItsType() {
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, Media())
        val activity = Robolectric.buildActivity(PhoneStorageActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)!!
        // The rows arrive after loading, so the test waits for all four before touching any view.
        waitFor { list.adapter?.itemCount == 4 }
        // Measures and lays out the list at 1080x1920 so that positions 0 to 3 have bound holders
        // to look up.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)

        val stat = StatFs(Environment.getDataDirectory().path)
        // Total is block count times block size. Used is total minus available blocks times block
        // size. Both are compared after FormatUtils.formatSize.
        val total = stat.blockCountLong * stat.blockSizeLong
        assertEquals(FormatUtils.formatSize(total - stat.availableBlocksLong * stat.blockSizeLong),
            activity.findViewById<TextView>(R.id.tvUsedStorage)!!.text.toString())
        assertEquals(activity.getString(R.string.of_capacity, FormatUtils.formatSize(total)),
            activity.findViewById<TextView>(R.id.tvTotalSpace)!!.text.toString())
        val row = { i: Int, id: Int -> list.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<TextView>(id)!!.text.toString() }
        assertEquals(listOf(R.string.photos, R.string.videos, R.string.audios, R.string.files).map { activity.getString(it) },
            (0..3).map { row(it, R.id.tvName) })
        assertEquals(FormatUtils.formatSize(3000), row(0, R.id.tvStorage))
        assertEquals(activity.getString(R.string.items, 2), row(0, R.id.tvItems))
        assertEquals(FormatUtils.formatSize(500), row(3, R.id.tvStorage))
        // every row's bar is measured against all four categories, file bytes included
        assertEquals(3500L, (activity.storageAdapter.items[3] as StorageItem).total)

        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // A second of looper time lets a delayed or posted start run before the next started
        // activity is read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val photos = shadowOf(activity).nextStartedActivity
        assertEquals(ScanningActivity::class.java.name, photos.component!!.className)
        assertEquals("PHOTO", photos.getStringExtra("mediaType"))

        // The fourth row, files, is expected to send the type OTHER.
        list.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val other = shadowOf(activity).nextStartedActivity
        assertEquals(ScanningActivity::class.java.name, other.component!!.className)
        assertEquals("OTHER", other.getStringExtra("mediaType"))
    }
}
