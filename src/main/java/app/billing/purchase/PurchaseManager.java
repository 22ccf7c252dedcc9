/*
 * Connects to the Play Billing client and turns purchase updates into a stored appPurchased flag,
 * acknowledging tracked purchases that are not yet acknowledged. The constructor builds the price
 * state flow and an event channel, then connects at once. When a purchase update arrives with an
 * OK result, processPurchases reads each purchase's raw JSON. An acknowledged purchase of the
 * tracked product sets the flag and launches a PurchaseSyncAction straight away. An unacknowledged
 * one is sent to acknowledgePurchase, and a PurchaseHandler finishes the work when the answer
 * comes back. PurchaseHandler also writes productDetails and purchaseState.
 */
package app.billing.purchase;


import android.content.Context;
import android.content.SharedPreferences;

import app.core.NetworkChecker;
import recovery.PreferenceStore;
import recovery.ScanResults;
import app.wrappers.TaggedListener;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class PurchaseManager implements PurchasesUpdatedListener {

    /**
     * Created lazily by connectBilling and kept for the life of this manager, so later calls reuse
     * the same client.
     */
    public BillingClient billingClient;
    /**
     * While true, connectBilling does not call startConnection.
     */
    public boolean connecting;
    public final Context context;

    public final NetworkChecker onInternetConnectivityChanged;
    public ProductDetails productDetails;

    /**
     * Capacity 0 with SUSPEND makes this a rendezvous channel: a send waits until a collector
     * receives the item.
     */
    public final Channel purchaseChannel;

    /**
     * receiveAsFlow hands each item to only one collector, even when several collectors are
     * active.
     */
    public final Flow purchaseEvents;

    /**
     * Holds the latest published price. It starts with an empty string until a product-details
     * answer replaces it.
     */
    public final MutableStateFlow purchaseState;

    /**
     * Read-only view of purchaseState for outside readers, so only this package's code can change
     * the price.
     */
    public final StateFlow purchaseStateFlow;

    public final PreferenceStore prefs;

    public final CoroutineScope scope;

    public PurchaseManager(Context context, NetworkChecker onInternetConnectivityChanged2, PreferenceStore preferenceStore, CoroutineScope coroutineScopeHolder) {

        this.context = context;
        this.onInternetConnectivityChanged = onInternetConnectivityChanged2;
        this.prefs = preferenceStore;
        this.scope = coroutineScopeHolder;

        this.purchaseState = StateFlowKt.MutableStateFlow(new PurchasePriceModel(""));
        this.purchaseStateFlow = FlowKt.asStateFlow(this.purchaseState);
        this.purchaseChannel = ChannelKt.Channel(0, BufferOverflow.SUSPEND, null);
        this.purchaseEvents = FlowKt.receiveAsFlow(this.purchaseChannel);

        // Connection starts during construction, so every field used by connectBilling and the
        // listener must already be assigned above.
        connectBilling();
    }

    /**
     * Safe to call again: the client is built only once, and startConnection is called only when
     * the client is not ready and no connection is in progress. Any exception thrown while
     * building or connecting is ignored, which leaves the client unconnected.
     */
    public final void connectBilling() {
        try {
            if (this.billingClient == null) {
                Context it = this.context;
                BillingClient.Builder billingClientBuilder = BillingClient.newBuilder(it);
                // One-time products are enabled for pending purchases, so purchases that are still
                // pending also reach onPurchasesUpdated.
                billingClientBuilder.enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build());
                billingClientBuilder.setListener(this);
                this.billingClient = billingClientBuilder.build();
            }
            if (!this.connecting) {
                BillingClient client = this.billingClient;
                if (client == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("billingClient");

                    throw null;
                } else if (!client.isReady()) {
                    client.startConnection(new TaggedListener(this, 12));
                }
            }
        } catch (Exception unused) {
        }

    }

    /**
     * Returns true once a purchase of the tracked product is handled, whether it was already
     * acknowledged or an acknowledge request was sent. It returns false for a null or empty list,
     * or when no purchase lists that product. Example: with [one purchase of another product, one
     * tracked purchase with acknowledged=false], the first is skipped, the second starts
     * acknowledgePurchase, and the result is true.
     */
    public final boolean processPurchases(List<Purchase> list) {
        if (list != null && !list.isEmpty()) {
            for (Purchase purchase : list) {
                JSONObject json;
                try {
                    json = new JSONObject(purchase.getOriginalJson());
                } catch (JSONException e) {
                    continue;
                }
                // A purchase whose purchaseState is 4 is skipped. A missing field defaults to 1,
                // so that purchase is not skipped.
                if (json.optInt("purchaseState", 1) == 4) {
                    continue;
                } else {
                    List arrayList = new ArrayList();
                    // A productIds array takes priority over a single productId; a purchase with
                    // neither yields an empty list and is skipped.
                    if (json.has("productIds")) {
                        JSONArray optJSONArray = json.optJSONArray("productIds");
                        if (optJSONArray != null) {
                            int length = optJSONArray.length();
                            int i = 0;
                            while (i < length) {
                                arrayList.add(optJSONArray.optString(i));
                                i += 1;
                            }
                        }
                    } else if (json.has("productId")) {
                        arrayList.add(json.optString("productId"));
                    }
                    ArrayList selectedItems = ScanResults.selectedItems;
                    if (arrayList.contains("com.ralravio.datarecovery.azt")) {
                        // A missing acknowledged field defaults to true, so such a purchase is
                        // treated as already acknowledged and the flag is set directly.
                        if (json.optBoolean("acknowledged", true)) {
                            SharedPreferences.Editor editor = this.prefs.preferences.edit();
                            editor.putBoolean("appPurchased", true);
                            editor.apply();
                            BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PurchaseSyncAction(this, null, 1));
                            return true;
                        }
                        // not yet acknowledged: consume it
                        try {
                            JSONObject purchaseJson = new JSONObject(purchase.getOriginalJson());
                            // Uses the "token" value when present, otherwise "purchaseToken".
                            String string = purchaseJson.optString("token", purchaseJson.optString("purchaseToken"));
                            if (string != null) {
                                AcknowledgePurchaseParams.Builder params = AcknowledgePurchaseParams.newBuilder();
                                params.setPurchaseToken(string);
                                BillingClient billingClient = this.billingClient;
                                if (billingClient != null) {
                                    if (billingClient == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("billingClient");

                                        throw null;
                                    } else {
                                        // The flag is not set here; PurchaseHandler sets it only
                                        // if the acknowledgement comes back OK.
                                        billingClient.acknowledgePurchase(params.build(), new PurchaseHandler(this));
                                    }
                                }
                            } else {
                                throw new IllegalArgumentException("Purchase token must be set");
                            }
                        } catch (Exception unused) {
                        }

                        // True is returned even if building the request threw, so the caller
                        // cannot tell a sent acknowledgement from a failed one.
                        return true;
                    } else {
                        continue;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        // Only an OK result is processed; the boolean from processPurchases is not used.
        if (billingResult.getResponseCode() == 0) {
            processPurchases(list);
        }

    }

}
