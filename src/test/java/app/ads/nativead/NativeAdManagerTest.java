/*
 * Checks under Robolectric that NativeAdManager, when a request ends without an ad, still calls
 * its AdCallback's onFinish once, keeps no ad and allows another load. The test gives the active
 * network internet access, builds the manager on a real activity's preferences and consent, and
 * idles the main looper so the posted load answer runs.
 */
package app.ads.nativead;

import static org.junit.Assert.assertEquals;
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

import app.core.NetworkChecker;
import consent.ConsentManager;
import recovery.PreferenceStore;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NativeAdManagerTest {

    @Test
    public void noFillFinishesTheRequestSoTheScreenGoesOn() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Adds the internet capability to the active network, so code that reads its capabilities
        // sees the device online.
        ConnectivityManager manager = activity.getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
        PreferenceStore unpaid = new PreferenceStore(activity.getSharedPreferences("native-test", Context.MODE_PRIVATE), activity);
        NativeAdManager ads = new NativeAdManager(new NetworkChecker(activity), unpaid, new ConsentManager(activity));
        // A one-element array lets the anonymous callback count calls, since a captured local int
        // cannot be changed from inside it.
        int[] finished = new int[1];
        ads.listener = new AdCallback() {
            @Override public void onAdLoaded() { }
            @Override public void cancel() { }
            @Override public void onFinish() { finished[0]++; }
        };

        ads.requestAd(activity, true, NativeAdPlacement.MAIN_NATIVE);
        // Runs queued main-looper work so the load answer arrives before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, finished[0]);
        assertNull(ads.nativeAd);
        // A later screen may ask again.
        assertTrue(ads.canLoad);
    }
}
