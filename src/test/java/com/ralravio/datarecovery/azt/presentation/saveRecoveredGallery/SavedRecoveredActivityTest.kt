package com.ralravio.datarecovery.azt.presentation.saveRecoveredGallery

import android.provider.MediaStore
import com.ralravio.datarecovery.azt.R
import com.ralravio.datarecovery.azt.presentation.quadavik.RecoveredScreen.menu
import com.ralravio.datarecovery.azt.presentation.quadavik.RecoveredScreen.openPhotos
import com.ralravio.datarecovery.azt.presentation.quadavik.RecoveredScreen.recoveredFiles
import com.ralravio.datarecovery.azt.presentation.quadavik.RecoveredScreen.select
import com.ralravio.datarecovery.azt.presentation.quadavik.RecoveredScreen.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SavedRecoveredActivityTest {

    @Test
    fun selectedPhotosAreCopiedIntoTheGalleryAndCounted() {
        recoveredFiles("a.jpg", "b.jpg")
        val screen = openPhotos(rows = 3)
        select(screen, 2)
        menu(screen, R.id.menu_save_gallery)

        val next = shadowOf(screen).nextStartedActivity
        assertEquals(SavedRecoveredActivity::class.java.name, next.component!!.className)
        assertEquals(2, screen.getSharedPreferences("saved_items_tracker", 0).getInt("photo_count", 0))

        val save = Robolectric.buildActivity(SavedRecoveredActivity::class.java, next).setup().get()
        val inserts = { shadowOf(save.contentResolver).insertStatements }
        waitFor { inserts().size == 2 && save.binding.currentCount.text.toString() == "2/2" }
        inserts().forEach {
            assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, it.uri)
            assertEquals("Pictures/Recovery/Recovered", it.contentValues.getAsString("relative_path"))
            assertEquals(64L, it.contentValues.getAsLong("_size"))
        }
        assertEquals(setOf("a.jpg", "b.jpg"), inserts().map { it.contentValues.getAsString("_display_name") }.toSet())
    }
}
