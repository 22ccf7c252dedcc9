package ui.premium;

import app.media.HeaderBinding;

import app.billing.BillingCallback;
import billing.BillingOutcome;
import app.billing.BillingServiceHolder;
import billing.ProductInfo;
import billing.ProductParams;

import app.billing.purchase.PurchaseManager;

import session.SessionClock;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.google.android.gms.internal.play_billing.zzbj;
import com.google.android.gms.internal.play_billing.zzbw;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.ralravio.datarecovery.azt.presentation.startUp.premium.PremiumActivity;

import app.dispatch.HostActivity;

import java.util.ArrayList;

import util.ScanResults;

import runtime.Lazy;

/**
 * Click handler whose behavior is chosen by kind: 0 forwards to onAdsReady, and any other value
 * starts the purchase flow.
 */
public final class PremiumClickListener implements View.OnClickListener {
    public final int kind;
    public final PremiumActivity activity;

    public PremiumClickListener(
            PremiumActivity activity, int kind
    ) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        int kind = this.kind;
        PremiumActivity activity = this.activity;
        switch (kind) {
            case 0: {
                int defaultIndex = PremiumActivity.DEFAULT_INDEX;
                activity.onAdsReady();
                return;
            }
            default: {
                int defaultIndex = PremiumActivity.DEFAULT_INDEX;
                // Analytics failures are swallowed so that logging can never block a purchase
                // attempt.
                try {
                    FirebaseAnalytics.getInstance(activity)
                            .a.zzh("Premium_btn_continue_click", new Bundle());
                } catch (Exception ignored) {
                }
                HostActivity activityContext = activity.getActivityContext();
                try {
                    FirebaseAnalytics.getInstance(activityContext)
                            .a.zzh("iap_purchase_btn_click", new Bundle());
                } catch (Exception ignored) {
                }
                PurchaseManager purchaseManager = (PurchaseManager) ((Lazy) activity.firstService).getValue();

                // The checks run in order (connectivity, billing client ready, product loaded),
                // and each failure shows one message and stops.
                if (!purchaseManager.settings.isConnected()) {
                    ScanResults.showMessage(activity, "Internet not connected.");
                } else {
                    BillingServiceHolder billingClient = purchaseManager.billingClient;
                    boolean ready;
                    // A null client counts as not ready, so launchBillingFlow further down is
                    // never reached with a null client.
                    if (billingClient == null) {
                        ready = false;
                    } else {
                        ready = billingClient.isReady();
                    }

                    if (!ready) {
                        ScanResults.showMessage(activity, "Billing client not ready.");
                    } else {
                        ProductInfo details = purchaseManager.productDetails;

                        if (details == null) {
                            ScanResults.showMessage(activity, "Product not found.");
                        } else {
                            ArrayList productParams = new ArrayList<>();
                            HeaderBinding paramsBuilder = new HeaderBinding(1, false);
                            paramsBuilder.second = details;

                            if (details.getOfferDetails() != null) {
                                String offerToken = details.getOfferDetails().offerToken;
                                // The offer token is set only when present; without one the params
                                // carry only the product details.
                                if (offerToken != null) {
                                    paramsBuilder.first = offerToken;
                                }
                            }

                            zzbj.zzc(
                                    (ProductInfo) paramsBuilder.second,
                                    "ProductDetails is required for constructing ProductDetailsParams."
                            );
                            productParams.add(new ProductParams(paramsBuilder));
                            ArrayList paramsList = new ArrayList<>(productParams);
                            // This list always holds exactly one entry here, so the empty and null
                            // checks below cannot trigger on this path.
                            boolean empty = paramsList.isEmpty();
                            if (empty) {
                                throw new IllegalArgumentException("Details of the products must be provided.");
                            }
                            int size = paramsList.size();
                            int position = 0;
                            while (position < size) {
                                Object params = paramsList.get(position);
                                position++;
                                if ((ProductParams) params == null) {
                                    throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
                                }
                            }

                            BillingCallback flowParams = new BillingCallback();
                            // Set only when the first product's JSON has a non-empty packageName
                            // field.
                            flowParams.hasPackageName = !empty
                                    && !((ProductParams) paramsList.get(0)).productInfo.json.optString("packageName").isEmpty();
                            // Both inputs are null literals, so this is always 0 and the
                            // both-given exception below never fires.
                            int hasOldPurchase = !TextUtils.isEmpty(null) || !TextUtils.isEmpty(null) ? 1 : 0;
                            boolean noExternalId = TextUtils.isEmpty(null);
                            if (hasOldPurchase != 0 && !noExternalId) {
                                throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
                            }

                            flowParams.updateParams = new SessionClock();
                            flowParams.extras = new ArrayList<>();
                            flowParams.productParamsList = zzbw.zzj(paramsList);

                            BillingServiceHolder launchClient = purchaseManager.billingClient;
                            BillingOutcome result = launchClient.launchBillingFlow(activity, flowParams);

                            // Any nonzero response code is reported with the client's debug
                            // message; a code of 0 shows nothing.
                            if (result.responseCode != 0) {
                                ArrayList results = ScanResults.results;
                                ScanResults.showMessage(activity, "Billing launch failed: " + result.debugMessage);
                            }
                        }
                    }
                }
                return;
            }
        }
    }
}
