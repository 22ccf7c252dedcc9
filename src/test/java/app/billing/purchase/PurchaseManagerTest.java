/*
 * Runs PurchaseManager under Robolectric to check how the stored appPurchased flag follows the
 * purchases it is given. connect marks the network online and builds the manager with an
 * unconfined coroutine scope. Idling the main looper then lets the billing connection become
 * ready. One test checks that a connection reporting no purchase clears a stale flag. The other
 * feeds processPurchases hand-made purchases and checks which of them set the flag.
 */
package app.billing.purchase;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;

import com.android.billingclient.api.Purchase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.util.Collections;

import app.core.NetworkChecker;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import recovery.PreferenceStore;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PurchaseManagerTest {

    /**
     * Each test passes its own preferences file, so a flag written by one test cannot leak into
     * the other.
     */
    private static PurchaseManager connect(Context context, SharedPreferences preferences) {
        ConnectivityManager manager = context.getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
        // The unconfined dispatcher starts coroutines in the calling thread without a dispatch, so
        // work launched on this scope needs no separate thread in the test.
        return new PurchaseManager(context, new NetworkChecker(context), new PreferenceStore(preferences, context),
                CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined()));
    }

    @Test
    public void connectingWithoutAPurchaseLeavesTheUserUnpaid() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences preferences = context.getSharedPreferences("billing-test", Context.MODE_PRIVATE);
        // A stale flag from an earlier run is cleared once the store reports no purchase.
        preferences.edit().putBoolean("appPurchased", true).commit();

        PurchaseManager purchaseManager = connect(context, preferences);
        // Lets posted billing callbacks run before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(purchaseManager.billingClient.isReady());
        assertFalse(preferences.getBoolean("appPurchased", true));
        assertNull(purchaseManager.productDetails);
    }

    @Test
    public void onlyAnAcknowledgedPurchaseOfTheProductIsRecorded() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences preferences = context.getSharedPreferences("billing-test-2", Context.MODE_PRIVATE);
        PurchaseManager purchaseManager = connect(context, preferences);
        shadowOf(Looper.getMainLooper()).idle();

        // Purchases are built from JSON with an empty signature; this one names the product but
        // has no acknowledged flag, so processPurchases returns false and writes nothing.
        Purchase pending = new Purchase("{\"productId\":\"com.ralravio.datarecovery.azt\",\"purchaseState\":4,\"purchaseToken\":\"t1\"}", "");
        // This purchase is acknowledged but for another product id, so it is refused as well.
        Purchase otherProduct = new Purchase("{\"productId\":\"other\",\"acknowledged\":true,\"purchaseToken\":\"t2\"}", "");
        assertFalse(purchaseManager.processPurchases(Collections.singletonList(pending)));
        assertFalse(purchaseManager.processPurchases(Collections.singletonList(otherProduct)));
        assertFalse(preferences.getBoolean("appPurchased", false));

        // The product id arrives in a productIds array instead of a single productId field; being
        // acknowledged as well, this is the only purchase that returns true and sets the flag.
        Purchase bought = new Purchase("{\"productIds\":[\"com.ralravio.datarecovery.azt\"],\"acknowledged\":true,\"purchaseToken\":\"t3\"}", "");
        assertTrue(purchaseManager.processPurchases(Collections.singletonList(bought)));
        assertTrue(preferences.getBoolean("appPurchased", false));
    }
}
