/*
 * Robolectric tests of the recovered-files screen, driven through RecoveredScreen. Files are
 * written into the recovery folder, the screen opens on a media type tab, and rows and menu items
 * are tapped. One test selects and deletes photos, then checks that the files, the list and the
 * selection are all empty. The other checks that the videos tab lists only videos and keeps its
 * media type after recreation.
 */
package com.ralravio.datarecovery.azt.presentation.quadavik

import android.content.Intent
import android.view.View
import app.scan.model.MediaType
import items.ListItem
import com.ralravio.datarecovery.azt.R
import com.ralravio.datarecovery.azt.presentation.quadavik.RecoveredScreen.menu
import com.ralravio.datarecovery.azt.presentation.quadavik.RecoveredScreen.openPhotos
import com.ralravio.datarecovery.azt.presentation.quadavik.RecoveredScreen.recoveredFiles
import com.ralravio.datarecovery.azt.presentation.quadavik.RecoveredScreen.select
import com.ralravio.datarecovery.azt.presentation.quadavik.RecoveredScreen.shownTab
import com.ralravio.datarecovery.azt.presentation.quadavik.RecoveredScreen.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class QuadaVikActivityTest {

    @Test
    fun recoveredPhotosAreListedSelectedAndDeleted() {
        val files = recoveredFiles("a.jpg", "b.jpg")
        val activity = openPhotos(rows = 3) // a date header and two photos
        assertEquals("Photos (2)", activity.binding.toolbar.tabLayout.getTabAt(0)!!.text.toString())

        select(activity, 2)
        waitFor { (shownTab(activity).getAdapter().currentList[0] as ListItem).isSelected } // every file of the date: its header is checked
        menu(activity, R.id.menu_select_all)
        // The dialog shown after this menu action is confirmed through its delete button.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnDelete)!!.performClick()

        // Deletion is done when every written file is gone from disk and the tab lists no rows,
        // headers included.
        waitFor { files.none { it.exists() } && shownTab(activity).getAdapter().currentList.isEmpty() }
        assertTrue(activity.viewModel.selectedFiles.value!!.isEmpty())
    }

    @Test
    fun videosTabListsVideosAndKeepsItsTypeWhenRecreated() {
        // The jpg is written too, so three rows, a header and two videos, show the video tab
        // filters by type.
        recoveredFiles("a.mp4", "b.mp4", "c.jpg")
        val intent = Intent(RuntimeEnvironment.getApplication(), QuadaVikActivity::class.java).putExtra("MEDIA_TYPE", "VIDEO")
        val controller = Robolectric.buildActivity(QuadaVikActivity::class.java, intent).setup()
        waitFor { shownTab(controller.get()).getAdapter().currentList.size == 3 } // a date header and two videos
        controller.recreate() // the tab fragments are re-created from saved state, with their arguments
        waitFor { shownTab(controller.get()).getAdapter().currentList.size == 3 }
        // The type must come back from the fragment's arguments after recreation, not fall back to
        // a default tab.
        assertEquals(MediaType.VIDEO, shownTab(controller.get()).getMediaType())
    }
}
