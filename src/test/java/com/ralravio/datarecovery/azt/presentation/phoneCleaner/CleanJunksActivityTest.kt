/*
 * Robolectric tests of the junk-cleaning screen. The tests cover a scan over files written to the
 * shadow external storage, the clean that deletes what the scan selected, the back guard while
 * cleaning, and a result held back while the screen is paused. Each test first grants all-files
 * access through grantStorage, then builds the activity and drives its main looper by hand,
 * because scan and clean finish asynchronously. The scan's result reaches later steps through the
 * view model state and the companion's selectedJunkFiles and selectedJunkSize.
 */
package com.ralravio.datarecovery.azt.presentation.phoneCleaner

import android.app.AppOpsManager
import android.os.Environment
import android.os.Process
import android.view.View
import com.ralravio.datarecovery.azt.R
import com.ralravio.datarecovery.azt.presentation.phoneCleaner.components.JunkLoadingState
import com.ralravio.datarecovery.azt.presentation.storage.PhoneStorageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit
import junkinfo.JunkSizeUpdate

@RunWith(RobolectricTestRunner::class)
class CleanJunksActivityTest {

    /**
     * Polls condition until it holds or the deadline passes, advancing the main looper 100 ms and
     * sleeping 50 ms of real time each round so posted UI work and background threads both
     * progress. The final assert checks condition once more, so it passes if condition becomes
     * true on that last check. The default of 5 gives a deadline 5000 ms after the call.
     */
    private fun waitFor(seconds: Int = 5, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + seconds * 1000L
        while (!condition() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(50)
        }
        assertTrue("condition not reached in time", condition())
    }

    private fun grantStorage() {
        val app = RuntimeEnvironment.getApplication() // all-files access granted, as the user would
        // The shadow external directory and the allowed manage-external-storage app op for this
        // uid and package let the activity's storage check pass without a permission screen.
        ShadowEnvironment.addExternalDir("external")
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(
            AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
    }

    @Test
    fun junkIsFoundAndTheCleanDeletesItThenTheDonePanelShows() {
        grantStorage()
        val root = File(Environment.getExternalStorageDirectory(), "Junk").apply { mkdirs() }
        val junk = listOf(File(root, "a.tmp"), File(root, "old.apk"), File(root, "thumb_cache.dat"))
        junk.forEach { it.writeText("junk bytes") }
        val emptyDir = File(root, "empty").apply { mkdirs() }
        val kept = File(root, "photo.jpg").apply { writeText("keep me") }

        val activity = Robolectric.buildActivity(CleanJunksActivity::class.java).setup().get()
        waitFor { (activity.viewModel.state.value as JunkLoadingState).completed }
        // Four entries match what the clean later removes: the three junk files and the empty
        // folder. photo.jpg is left out.
        assertEquals(4, CleanJunksActivity.selectedJunkFiles.size)
        val selected = CleanJunksActivity.selectedJunkSize
        junk[0].delete() // gone before the clean: not counted as cleaned

        activity.findViewById<View>(R.id.btnCleanJunk)!!.performClick()
        // Each check of this condition advances the looper a further second on top of waitFor's
        // 100 ms step.
        waitFor(seconds = 20) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) // the count-down runs on the clock
            activity.findViewById<View>(R.id.ly_cleaning_done)!!.visibility == View.VISIBLE
        }
        (junk + emptyDir).forEach { assertFalse(it.path, it.exists()) }
        val cleaned = (activity.viewModel.state.value as JunkLoadingState).junksStatus as JunkSizeUpdate
        // Worked example: each junk file holds the 10 characters of "junk bytes", so deleting
        // a.tmp before the clean makes the cleaned size 10 less than the size selected before that
        // deletion.
        assertEquals(selected - "junk bytes".length, cleaned.size)
        assertTrue(kept.exists())

        activity.findViewById<View>(R.id.storageView)!!.performClick() // the done panel's storage view
        // The shadow records the started intent instead of launching the screen.
        assertEquals(PhoneStorageActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun backIsBlockedWhileCleaningAndOtherwiseLeaves() {
        grantStorage()
        val activity = Robolectric.buildActivity(CleanJunksActivity::class.java).setup().get()
        // While goForCleaning is true, back is swallowed and the activity stays open.
        activity.goForCleaning = true
        activity.onBackPressedDispatcher.onBackPressed()
        assertFalse(activity.isFinishing)
        activity.goForCleaning = false
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aResultDeferredWhilePausedIsShownOnResume() {
        grantStorage()
        val controller = Robolectric.buildActivity(CleanJunksActivity::class.java).setup()
        val done = controller.get().findViewById<View>(R.id.ly_cleaning_done)!!
        assertFalse(done.visibility == View.VISIBLE)
        controller.pause()
        controller.get().resultResume = true // as the clean's result does while the app is paused
        controller.resume()
        // Any work queued during resume runs before the panel is checked.
        ShadowLooper.idleMainLooper()
        assertEquals(View.VISIBLE, done.visibility)
    }
}
