/*
 * Checks the premium screen's purchase path while the device reports internet access. The activity
 * is built and given looper time and real time to finish its setup, and then the purchase button
 * is clicked. The test expects a "Product not found." toast and an unpaid state in the activity's
 * preferences. It also expects the close control to finish the screen.
 */
package com.ralravio.datarecovery.azt.presentation.startUp.premium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PremiumActivityTest {

    @Test
    public void continueWithTheBillingStandInLeavesTheUserUnpaid() throws Exception {
        // Gives the active network NET_CAPABILITY_INTERNET, so a connectivity check through
        // ConnectivityManager sees internet access.
        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
        PremiumActivity activity = Robolectric.buildActivity(PremiumActivity.class).setup().get();
        // Twenty rounds of 100 ms looper time plus 50 ms real sleep, about 2 s of looper time in
        // all. This lets work running off the main thread post its results back before the click.
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }

        activity.getBinding().btnPurchaseComplete.performClick();
        // Runs what the click posted, including the toast, before the toast is read.
        ShadowLooper.idleMainLooper();

        // The stand-in store has no product to sell.
        assertEquals("Product not found.", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.getPreferences().isAppPurchased());
        // Close must finish the screen even though nothing was bought.
        activity.getBinding().closeClick.performClick();
        assertTrue(activity.isFinishing());
    }
}
