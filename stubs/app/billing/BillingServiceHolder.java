// Stand-in for Play Billing's BillingClientImpl (as app.billing.BillingServiceHolder, the name BuyIntentCallable gives it): no Play Store here. Answers come on the main thread, as the library's do.
package app.billing;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryProductDetailsResult;
import com.android.billingclient.api.QueryPurchasesParams;
import com.google.android.gms.internal.play_billing.zzap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Connects without binding any Play Store billing service. startConnection sets the state to
 * CONNECTED at once and posts OK, while the library binds to Play first and answers after that.
 * launchBillingFlow returns BILLING_UNAVAILABLE instead of opening the Play purchase screen, so
 * purchasesUpdatedListener is never called. Queries give no products and no purchases, and
 * onBillingServiceDisconnected is never called.
 */
public final class BillingServiceHolder extends BillingClient {
    /** BillingClientImpl's connection fields: no Play Store billing service ever binds here. */
    public final Object lock = new Object();
    public zzap service;
    public final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private volatile int state = ConnectionState.DISCONNECTED;

    public BillingServiceHolder(Context context, PurchasesUpdatedListener purchasesUpdatedListener) {
        this.context = context;
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    private static BillingResult result(int code, String message) {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
    }

    @Override
    public boolean isReady() {
        return state == ConnectionState.CONNECTED;
    }

    @Override
    public int getConnectionState() {
        return state;
    }

    @Override
    public void startConnection(BillingClientStateListener listener) {
        if (isReady()) {
            main.post(() -> listener.onBillingSetupFinished(result(BillingResponseCode.OK, "")));
            return;
        }
        state = ConnectionState.CONNECTED;
        main.post(() -> listener.onBillingSetupFinished(result(BillingResponseCode.OK, "")));
    }

    @Override
    public void endConnection() {
        state = ConnectionState.CLOSED;
    }

    /** No purchase is owned here, so there is none to acknowledge. */
    @Override
    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        BillingResult answer = isReady()
                ? result(BillingResponseCode.ITEM_NOT_OWNED, "Item is not owned by the user.")
                : result(BillingResponseCode.SERVICE_DISCONNECTED, "Service connection is disconnected.");
        main.post(() -> listener.onAcknowledgePurchaseResponse(answer));
    }

    /** No product is on sale here: every asked product comes back unfetched. */
    @Override
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        BillingResult answer = isReady()
                ? result(BillingResponseCode.OK, "")
                : result(BillingResponseCode.SERVICE_DISCONNECTED, "Service connection is disconnected.");
        List<QueryProductDetailsParams.Product> unfetched = new ArrayList<>(params.getProductList());
        main.post(() -> listener.onProductDetailsResponse(answer,
                new QueryProductDetailsResult(Collections.emptyList(), unfetched)));
    }

    @Override
    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        BillingResult answer = isReady()
                ? result(BillingResponseCode.OK, "")
                : result(BillingResponseCode.SERVICE_DISCONNECTED, "Service connection is disconnected.");
        main.post(() -> listener.onQueryPurchasesResponse(answer, new ArrayList<>()));
    }

    /** No Play Store here to buy from: the flow is refused and nothing is bought. */
    @Override
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!isReady()) {
            return result(BillingResponseCode.SERVICE_DISCONNECTED, "Service connection is disconnected.");
        }
        return result(BillingResponseCode.BILLING_UNAVAILABLE, "Billing is not available on this device.");
    }
}
