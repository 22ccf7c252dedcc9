package app.billing.purchase;

import app.billing.g_2;

import android.content.Context;
import android.content.SharedPreferences;

import app.common.NetworkChecker;
import app.common.PreferenceStore;
import app.common.ScanResults;
import app.wrappers.TaggedListener;

import com.android.billingclient.api.Purchase;

import d9.f_2;

import java.util.ArrayList;
import java.util.List;

import mg.j;

import org.json.JSONArray;
import org.json.JSONObject;

import wg.s_2;
import wg.u_2;

import xh.l_2;

import zg.b0_2;
import zg.y_2;

public final class PurchaseManager {

    public a6.c_2 billingClient;
    public boolean connecting;
    public final Context context;

    public final NetworkChecker onInternetConnectivityChanged;
    public a6.j productDetails;

    public final yg.c_2 purchaseChannel;

    public final zg.d_2 purchaseEvents;

    public final b0_2 purchaseState;

    public final y_2 purchaseStateFlow;

    public final PreferenceStore prefs;

    public final s_2 scope;

    public PurchaseManager(Context context, NetworkChecker onInternetConnectivityChanged2, PreferenceStore preferenceStore, s_2 coroutineScopeHolder) {

        this.context = context;
        this.onInternetConnectivityChanged = onInternetConnectivityChanged2;
        this.prefs = preferenceStore;
        this.scope = coroutineScopeHolder;

        this.purchaseState = new b0_2(new PurchasePriceModel(""));
        this.purchaseStateFlow = new y_2(this.purchaseState);
        this.purchaseChannel = l_2.a(0, null, 7);
        this.purchaseEvents = new zg.d_2(this.purchaseChannel, false);

        connectBilling();
    }

    public final void connectBilling() {
        try {
            if (this.billingClient == null) {
                Context it = this.context;
                a6.a_2 billingClientBuilder = new a6.a_2(it);
                billingClientBuilder.a = new f_2();
                billingClientBuilder.b = this;
                this.billingClient = billingClientBuilder.a();
            }
            if (!this.connecting) {
                a6.c_2 client = this.billingClient;
                if (client == null) {
                    j.m("billingClient");

                    throw null;
                } else if (!client.w()) {
                    client.d(new TaggedListener(this, 12));
                }
            }
        } catch (Exception unused) {
        }

    }

    public final boolean processPurchases(List<Purchase> list) {
        if (list != null && !list.isEmpty()) {
            for (Purchase purchase : list) {
                JSONObject json = purchase.c;
                if (json.optInt("purchaseState", 1) == 4) {
                    continue;
                } else {
                    List arrayList = new ArrayList();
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
                    ArrayList productIds = ScanResults.productIds;
                    if (arrayList.contains("com.ralravio.datarecovery.azt")) {
                        if (json.optBoolean("acknowledged", true)) {
                            SharedPreferences.Editor editor = this.prefs.preferences.edit();
                            editor.putBoolean("appPurchased", true);
                            editor.apply();
                            u_2.n(this.scope, null, new PurchaseSyncAction(this, null, 1), 3);
                            return true;
                        }
                        // not yet acknowledged: consume it
                        try {
                            JSONObject purchaseJson = purchase.c;
                            String string = purchaseJson.optString("token", purchaseJson.optString("purchaseToken"));
                            if (string != null) {
                                y4.i params = new y4.i(1, false);
                                params.b = string;
                                a6.c_2 billingClient = this.billingClient;
                                if (billingClient != null) {
                                    if (billingClient == null) {
                                        j.m("billingClient");

                                        throw null;
                                    } else {
                                        billingClient.a(params, new PurchaseHandler(this));
                                    }
                                }
                            } else {
                                throw new IllegalArgumentException("Purchase token must be set");
                            }
                        } catch (Exception unused) {
                        }

                        return true;
                    } else {
                        continue;
                    }
                }
            }
        }
        return false;
    }

    public final void onPurchasesUpdated(g_2 billingResult, List<Purchase> list) {
        j.f(billingResult, "billingResult");
        if (billingResult.a == 0) {
            processPurchases(list);
        }

    }

}
