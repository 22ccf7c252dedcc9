/*
 * Seeds recovered photos through RecoveredScreen helpers and opens the photos tab. Each test then
 * selects either by clicking real views in the tab's RecyclerView or by setting the view model's
 * selected type. The selection count is read from the view model's selectedFiles. waitFor holds
 * the checks until the count reaches the expected value, for the steps where it settles later.
 */
package app.media.selection

import androidx.recyclerview.widget.RecyclerView
import app.quadavik.DateItemBinding
import app.quadavik.ScannedDateViewHolder
import app.scan.model.MediaType
import items.ListItem
import com.ralravio.datarecovery.azt.R
import com.ralravio.datarecovery.azt.presentation.quadavik.QuadaVikActivity
import com.ralravio.datarecovery.azt.presentation.quadavik.RecoveredScreen.openPhotos
import com.ralravio.datarecovery.azt.presentation.quadavik.RecoveredScreen.recoveredFiles
import com.ralravio.datarecovery.azt.presentation.quadavik.RecoveredScreen.shownTab
import com.ralravio.datarecovery.azt.presentation.quadavik.RecoveredScreen.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The recovered-files tabs let at most 100 files be selected: by the date header, by a tap, by select-all. */
@RunWith(RobolectricTestRunner::class)
class SelectionCapTest {

    /**
     * Rows come from the shown tab's adapter list, cast to ListItem; index 0 is the date header
     * and 1 to 101 are the photos.
     */
    private fun rows(activity: QuadaVikActivity) = shownTab(activity).getAdapter().currentList.map { it as ListItem }
    private fun selected(activity: QuadaVikActivity) = activity.viewModel.selectedFiles.value!!.size

    /**
     * Scrolls to the row and forces a measure and a 1080x1920 layout, so that a view holder exists
     * for it. It then clicks the header's checkbox or the file row's isChecked view, and runs the
     * main looper so the click is handled.
     */
    private fun tapRow(activity: QuadaVikActivity, position: Int) {
        val list = shownTab(activity).requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        list.scrollToPosition(position)
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        val holder = list.findViewHolderForAdapterPosition(position)!!
        if (holder is ScannedDateViewHolder) (holder.binding as DateItemBinding).checkbox.performClick()
        else holder.itemView.findViewById<android.view.View>(R.id.isChecked)!!.performClick()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun theHeaderSelectsOnly100AndATapPastTheCapIsRefused() {
        // 101 files are one more than the cap.
        recoveredFiles(*Array(101) { "p$it.jpg" })
        val screen = openPhotos(rows = 102) // one date header and 101 photos
        tapRow(screen, 0)
        waitFor { selected(screen) == 100 }
        val last = rows(screen)[101].file!!
        assertFalse(last.selected) // the 101st of the group is left out
        assertFalse(rows(screen)[0].isSelected) // so the header stays unchecked

        tapRow(screen, 101) // at the cap: refused
        assertEquals(100, selected(screen))
        tapRow(screen, 1) // one deselected, then there is room again
        waitFor { selected(screen) == 99 }
        // After the deselection there is room for exactly one file, so tapping the 101st row is
        // now accepted.
        tapRow(screen, 101)
        waitFor { selected(screen) == 100 }
        assertEquals(true, rows(screen)[101].file!!.selected)
    }

    @Test
    fun selectAllOf101SelectsTheFirst100() {
        recoveredFiles(*Array(101) { "s$it.jpg" })
        val screen = openPhotos(rows = 102)
        // Setting the selected type to PHOTO acts as select-all for the photos tab.
        screen.viewModel.selectedFileLiveData.value = MediaType.PHOTO
        waitFor { selected(screen) == 100 }
        assertFalse(rows(screen)[101].file!!.selected)
        // With one file left out, the tab does not count as all selected.
        assertEquals(false, screen.viewModel.allSelectedState.value)
    }
}
