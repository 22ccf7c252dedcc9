package com.ralravio.datarecovery.azt.presentation.quadavik

import android.content.Intent
import android.view.View
import android.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import app.media.selection.BaseRecoveryFragment
import com.ralravio.datarecovery.azt.R
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowPopupMenu
import recovery.RecoveryFolder
import java.io.File
import java.util.concurrent.TimeUnit

/** Drives the recovered-files screen as a user does: files in the recovery folder, row taps, the menu. */
object RecoveredScreen {

    /**
     * Each round advances the main looper by 100 ms, for at most 5 seconds. A final check fails
     * the test with a message.
     */
    fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(50)
        }
        assertTrue("condition not reached in time", condition())
    }

    fun recoveredFiles(vararg names: String): List<File> {
        // recoveryPath is set once per JVM and shared by every test, so it is wiped and recreated
        // to drop files left by earlier tests.
        val folder = File(RecoveryFolder.recoveryPath).apply { deleteRecursively(); mkdirs() } // the path is fixed once per JVM
        // Each file gets 64 bytes, all set to 1.
        return names.map { File(folder, it).apply { writeBytes(ByteArray(64) { 1 }) } }
    }

    /** Opens the photos tab and waits until it lists [rows] rows (date headers and files). */
    fun openPhotos(rows: Int): QuadaVikActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), QuadaVikActivity::class.java).putExtra("MEDIA_TYPE", "PHOTO")
        val activity = Robolectric.buildActivity(QuadaVikActivity::class.java, intent).setup().get()
        waitFor { shownTab(activity).getAdapter().currentList.size == rows }
        return activity
    }

    /**
     * Only the resumed BaseRecoveryFragment is the tab on screen; other tab fragments can also be
     * held by the manager.
     */
    fun shownTab(activity: QuadaVikActivity) =
        activity.supportFragmentManager.fragments.filterIsInstance<BaseRecoveryFragment>().first { it.isResumed }

    /** Taps the check icon of the first [count] files (row 0 is the date header). */
    fun select(activity: QuadaVikActivity, count: Int) {
        val list = shownTab(activity).requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        repeat(count) { i ->
            list.measure(0, 0); list.layout(0, 0, 1080, 1920)
            list.findViewHolderForAdapterPosition(i + 1)!!.itemView.findViewById<View>(R.id.isChecked)!!.performClick()
            // Waits for each selection to land before the next tap, so the selection count goes up
            // by exactly one per file.
            waitFor { activity.viewModel.selectedFiles.value!!.size == i + 1 }
        }
    }

    /** Opens the overflow menu and taps the item [id]. */
    fun menu(activity: QuadaVikActivity, id: Int) {
        activity.findViewById<View>(R.id.threeDots)!!.performClick()
        // The popup exists only after the looper runs.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        val popup: PopupMenu = ShadowPopupMenu.getLatestPopupMenu()
        // The item is clicked by calling the popup's listener directly with the found menu item.
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(id))
    }
}
