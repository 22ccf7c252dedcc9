package com.ralravio.datarecovery.azt.presentation.quadavik

import android.view.View
import com.ralravio.datarecovery.azt.R
import com.ralravio.datarecovery.azt.presentation.quadavik.RecoveredScreen.menu
import com.ralravio.datarecovery.azt.presentation.quadavik.RecoveredScreen.openPhotos
import com.ralravio.datarecovery.azt.presentation.quadavik.RecoveredScreen.recoveredFiles
import com.ralravio.datarecovery.azt.presentation.quadavik.RecoveredScreen.select
import com.ralravio.datarecovery.azt.presentation.quadavik.RecoveredScreen.shownTab
import com.ralravio.datarecovery.azt.presentation.quadavik.RecoveredScreen.waitFor
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class QuadaVikActivityTest {

    @Test
    fun recoveredPhotosAreListedSelectedAndDeleted() {
        val files = recoveredFiles("a.jpg", "b.jpg")
        val activity = openPhotos(rows = 3) // a date header and two photos

        select(activity, 2)
        menu(activity, R.id.menu_select_all)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnDelete)!!.performClick()

        waitFor { files.none { it.exists() } && shownTab(activity).getAdapter().currentList.isEmpty() }
        assertTrue(activity.viewModel.selectedFiles.value!!.isEmpty())
    }
}
