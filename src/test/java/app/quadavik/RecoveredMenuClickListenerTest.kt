/*
 * Tests the quota on saving recovered files to the gallery. The quota is kept in the
 * saved_items_tracker preferences as a photo count and the time of the last reset. Each test seeds
 * those values, opens the recovered photos screen through shared helpers, selects rows and picks
 * the save-to-gallery menu item. It then checks whether the count changed and whether the save
 * screen or the premium upsell followed.
 */
package app.quadavik

import android.view.View
import com.ralravio.datarecovery.azt.R
import com.ralravio.datarecovery.azt.presentation.quadavik.RecoveredScreen.menu
import com.ralravio.datarecovery.azt.presentation.quadavik.RecoveredScreen.openPhotos
import com.ralravio.datarecovery.azt.presentation.quadavik.RecoveredScreen.recoveredFiles
import com.ralravio.datarecovery.azt.presentation.quadavik.RecoveredScreen.select
import com.ralravio.datarecovery.azt.presentation.saveRecoveredGallery.SavedRecoveredActivity
import com.ralravio.datarecovery.azt.presentation.startUp.premium.PremiumActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The free quota of saves to the gallery: 10 per type in a 24-hour window, for a user who has not bought premium. */
@RunWith(RobolectricTestRunner::class)
class RecoveredMenuClickListenerTest {
    /**
     * One hour in milliseconds.
     */
    private val hour = 3_600_000L

    /**
     * Stores the count and a reset time resetAgo milliseconds in the past; commit writes
     * synchronously, so the screen reads the seeded values.
     */
    private fun tracker(photos: Int, resetAgo: Long) =
        RuntimeEnvironment.getApplication().getSharedPreferences("saved_items_tracker", 0).edit()
            .putInt("photo_count", photos).putLong("last_reset_time", System.currentTimeMillis() - resetAgo).commit()

    @Test
    fun pastTheQuotaTheSaveIsRefusedWithTheUpsell() {
        tracker(photos = 9, resetAgo = 23 * hour)
        recoveredFiles("a.jpg", "b.jpg")
        val screen = openPhotos(rows = 3)
        select(screen, 2)
        menu(screen, R.id.menu_save_gallery)

        // The refused save leaves the count at 9 within the 24-hour window.
        assertEquals(9, screen.getSharedPreferences("saved_items_tracker", 0).getInt("photo_count", 0))
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.buyPremium)!!.performClick()
        assertEquals(PremiumActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        // nextStartedActivity removes the intent it returns, so the second null shows the upsell
        // started exactly one screen.
        assertEquals(null, shadowOf(screen).nextStartedActivity)
    }

    @Test
    fun theQuotaStartsOverAfter24Hours() {
        // A reset exactly 24 hours ago counts as expired: the count starts over, and this one save
        // makes it 1.
        tracker(photos = 10, resetAgo = 24 * hour)
        recoveredFiles("a.jpg")
        val screen = openPhotos(rows = 2)
        select(screen, 1)
        menu(screen, R.id.menu_save_gallery)

        assertEquals(SavedRecoveredActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        assertEquals(1, screen.getSharedPreferences("saved_items_tracker", 0).getInt("photo_count", 0))
    }

    @Test
    fun moreThan10OfOneTypeAtOnceIsRefusedWithoutTouchingTheCounters() {
        tracker(photos = 0, resetAgo = hour)
        // Eleven files, one more than the 10 allowed of one type, with no saves counted yet.
        recoveredFiles(*Array(11) { "p$it.jpg" })
        val screen = openPhotos(rows = 12)
        select(screen, 11)
        menu(screen, R.id.menu_save_gallery)

        assertEquals(0, screen.getSharedPreferences("saved_items_tracker", 0).getInt("photo_count", 0))
        assertEquals(null, shadowOf(screen).nextStartedActivity)
        assertNotNull(ShadowDialog.getLatestDialog().findViewById<View>(R.id.buyPremium))
    }
}
