package com.ralravio.datarecovery.azt.presentation.quadavik

import android.content.Intent
import android.view.View
import android.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import app.media.selection.BaseRecoveryFragment
import com.ralravio.datarecovery.azt.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowPopupMenu
import recovery.RecoveryFolder
import java.io.File
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class QuadaVikActivityTest {

    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(50)
        }
        assertTrue("condition not reached in time", condition())
    }

    private fun menu(activity: QuadaVikActivity, id: Int) {
        activity.findViewById<View>(R.id.threeDots)!!.performClick()
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        val popup: PopupMenu = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(id))
    }

    private fun open(): QuadaVikActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), QuadaVikActivity::class.java).putExtra("MEDIA_TYPE", "PHOTO")
        return Robolectric.buildActivity(QuadaVikActivity::class.java, intent).setup().get()
    }

    private fun photoTab(activity: QuadaVikActivity) =
        activity.supportFragmentManager.fragments.filterIsInstance<BaseRecoveryFragment>().first { it.isResumed }

    private fun selectAll(activity: QuadaVikActivity, count: Int) {
        val list = photoTab(activity).requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        repeat(count) { i ->
            list.measure(0, 0); list.layout(0, 0, 1080, 1920)
            val holder = list.findViewHolderForAdapterPosition(i + 1)!!
            holder.itemView.findViewById<View>(R.id.isChecked)!!.performClick()
            waitFor { activity.viewModel.selectedFiles.value!!.size == i + 1 }
        }
    }

    private fun recoveredPhotos(names: List<String>): List<File> {
        val folder = File(RecoveryFolder.recoveryPath).apply { mkdirs() }
        return names.map { File(folder, it).apply { writeBytes(ByteArray(64) { 1 }) } }
    }

    @Test
    fun recoveredPhotosAreListedSelectedAndDeleted() {
        val files = recoveredPhotos(listOf("a.jpg", "b.jpg"))
        val activity = open()
        waitFor { photoTab(activity).getAdapter().currentList.size == 3 } // a date header and two photos

        selectAll(activity, 2)
        menu(activity, R.id.menu_select_all)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnDelete)!!.performClick()

        waitFor { files.none { it.exists() } && photoTab(activity).getAdapter().currentList.isEmpty() }
        assertTrue(activity.viewModel.selectedFiles.value!!.isEmpty())
    }
}
