/*
 * Drives InterstitialAdManager under Robolectric to check that each path that ends without showing
 * an ad closes the flow exactly once through AdEventListener.onAdClosed. Each test builds a real
 * activity, a PreferenceStore over private shared preferences and a ConsentManager, then calls
 * either the manager or its full-screen callback directly. The Listener counts closes. Work the
 * manager posts to the main looper, such as load answers and timeouts, runs only when the test
 * idles the looper, so the checks that depend on it come after idle() or idleFor().
 */
package ads.interstitial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.time.Duration;

import app.core.NetworkChecker;
import consent.ConsentManager;
import promo.PremiumPromoFlags;
import recovery.PreferenceStore;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InterstitialAdManagerTest {

    /**
     * Counts onAdClosed calls so a test can tell one close from a doubled one; state changes are
     * ignored.
     */
    private static final class Listener implements AdEventListener {
        int closed;

        @Override
        public void onAdClosed() {
            closed++;
        }

        @Override
        public void onAdStateChanged() {
        }
    }

    /**
     * Gives the active network an internet capability on the shadow ConnectivityManager, so code
     * built on the same context that reads the active network's capabilities sees internet access.
     */
    static void goOnline(Context context) {
        ConnectivityManager manager = context.getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
    }

    @Test
    public void noFillEndsTheFlowAsClosedAtOnceAndOnlyOnce() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        goOnline(activity);
        NetworkChecker networkChecker = new NetworkChecker(activity);
        PreferenceStore unpaid = new PreferenceStore(activity.getSharedPreferences("ads-test", Context.MODE_PRIVATE), activity);
        InterstitialAdManager manager = new InterstitialAdManager(networkChecker, unpaid, new ConsentManager(activity));
        Listener listener = new Listener();

        // Runs the main-looper tasks the request posted, so the no-fill answer reaches the
        // listener before the checks.
        manager.showAdIfEligible(AdPlacement.PHOTO_INTER, activity, true, listener);
        shadowOf(Looper.getMainLooper()).idle();

        // The load was asked for and answered with no fill before any timeout ran.
        assertEquals(1, listener.closed);
        // After no fill the manager holds no ad and accepts a new load, so a later call can try
        // again.
        assertNull(manager.interstitialAd);
        assertTrue(manager.canLoad);

        // The load timeout was withdrawn, so it does not close the flow a second time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals(1, listener.closed);
    }

    @Test
    public void anAdDismissedWithoutAnActivityClosesTheFlowAndKeepsThePromo() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PreferenceStore unpaid = new PreferenceStore(activity.getSharedPreferences("ads-test", Context.MODE_PRIVATE), activity);
        InterstitialAdManager manager = new InterstitialAdManager(new NetworkChecker(activity), unpaid, new ConsentManager(activity));
        Listener listener = new Listener();
        // The callback reports through the manager's listener field, so it is set by hand here
        // instead of through showAdIfEligible.
        manager.listener = listener;
        // The promo flags are static and shared by every test in the process, so this test sets
        // them and switches the promo off again in the finally block.
        PremiumPromoFlags.premiumPromoEnabled = true;
        PremiumPromoFlags.premiumPromoShown = false;
        try {
            // The callback is built with a null activity and false, and a dismissal must still
            // close the flow through the manager's listener.
            new InterstitialFullScreenCallback(null, manager, false).onAdDismissedFullScreenContent();
            assertEquals(1, listener.closed);
            assertFalse(PremiumPromoFlags.premiumPromoShown); // still opens after a later ad
        } finally {
            PremiumPromoFlags.premiumPromoEnabled = false;
        }
    }

    @Test
    public void counterLetsTheFlowGoOnWithoutAnAdBelowTheThreshold() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        goOnline(activity);
        PreferenceStore unpaid = new PreferenceStore(activity.getSharedPreferences("ads-test", Context.MODE_PRIVATE), activity);
        InterstitialAdManager manager = new InterstitialAdManager(new NetworkChecker(activity), unpaid, new ConsentManager(activity));
        Listener listener = new Listener();

        // With the counter below its threshold no ad is requested: the flow closes at once without
        // idling the looper, and the count goes from 0 to 1.
        manager.showAdIfCounterReached(AdPlacement.PHOTO_INTER, activity, true, "photo_click", listener);

        assertEquals(1, listener.closed);
        assertEquals(1, manager.adCount);
    }
}
