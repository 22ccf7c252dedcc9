/*
 * Handles clicks on the premium screen, and kind chooses the behaviour. Kind 0 calls the
 * activity's onAdsReady. Any other kind logs two analytics events, then checks the purchase
 * manager in turn: network connection, a ready billing client and loaded product details. It stops
 * with a toast at the first check that fails. When all pass, it builds single-product flow
 * parameters and launches the Google Play billing flow from the activity, showing a toast with the
 * debug message if the launch is not OK.
 */
package ui.premium;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;

import app.billing.purchase.PurchaseManager;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ralravio.datarecovery.azt.presentation.startUp.premium.PremiumActivity;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import recovery.ScanResults;

import kotlin.Lazy;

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
                // Each analytics call is wrapped separately, so a failure to log never stops the
                // purchase path that follows.
                try {
                    FirebaseAnalytics.getInstance(activity)
                            .logEvent("Premium_btn_continue_click", new Bundle());
                } catch (Exception ignored) {
                }
                AppCompatActivity activityContext = activity.getActivityContext();
                try {
                    FirebaseAnalytics.getInstance(activityContext)
                            .logEvent("iap_purchase_btn_click", new Bundle());
                } catch (Exception ignored) {
                }
                // Reading the Lazy's value creates the purchase manager on first access and
                // returns the same one afterwards.
                PurchaseManager purchaseManager = (PurchaseManager) ((Lazy) activity.firstService).getValue();

                if (!purchaseManager.onInternetConnectivityChanged.isConnected()) {
                    ScanResults.showToast(activity, "Internet not connected.");
                } else {
                    BillingClient billingClient = purchaseManager.billingClient;
                    boolean ready;
                    // A null client counts the same as one that is not ready, so both lead to the
                    // same toast.
                    if (billingClient == null) {
                        ready = false;
                    } else {
                        ready = billingClient.isReady();
                    }

                    if (!ready) {
                        ScanResults.showToast(activity, "Billing client not ready.");
                    } else {
                        ProductDetails details = purchaseManager.productDetails;

                        if (details == null) {
                            ScanResults.showToast(activity, "Product not found.");
                        } else {
                            ArrayList productParams = new ArrayList<>();
                            BillingFlowParams.ProductDetailsParams.Builder paramsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder();
                            paramsBuilder.setProductDetails(details);

                            // The offer token is set only when the product has one-time purchase
                            // offer details with a non-null token; otherwise the builder carries
                            // only the product details.
                            if (details.getOneTimePurchaseOfferDetails() != null) {
                                String offerToken = details.getOneTimePurchaseOfferDetails().getOfferToken();
                                if (offerToken != null) {
                                    paramsBuilder.setOfferToken(offerToken);
                                }
                            }

                            // build() requires the product details ("ProductDetails is required for
                            // constructing ProductDetailsParams.").
                            productParams.add(paramsBuilder.build());
                            ArrayList paramsList = new ArrayList<>(productParams);
                            // Validates the parameter list: it must be non-empty and must contain
                            // no null entries, or an IllegalArgumentException is thrown.
                            boolean empty = paramsList.isEmpty();
                            if (empty) {
                                throw new IllegalArgumentException("Details of the products must be provided.");
                            }
                            int size = paramsList.size();
                            int position = 0;
                            while (position < size) {
                                Object params = paramsList.get(position);
                                position++;
                                if ((BillingFlowParams.ProductDetailsParams) params == null) {
                                    throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
                                }
                            }

                            BillingFlowParams.Builder flowParams = BillingFlowParams.newBuilder();
                            // Both old-purchase inputs and the external transaction id are passed
                            // as null, so isEmpty returns true for each: hasOldPurchase is 0 and
                            // noExternalId is true, and the check below does not throw.
                            int hasOldPurchase = !TextUtils.isEmpty(null) || !TextUtils.isEmpty(null) ? 1 : 0;
                            boolean noExternalId = TextUtils.isEmpty(null);
                            if (hasOldPurchase != 0 && !noExternalId) {
                                throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
                            }

                            flowParams.setProductDetailsParamsList(paramsList);

                            BillingClient launchClient = purchaseManager.billingClient;
                            // launchBillingFlow opens the Play purchase screen; this method does
                            // not handle the purchase outcome, only whether the launch succeeded.
                            BillingResult result = launchClient.launchBillingFlow(activity, flowParams.build());

                            // Response code 0 is BillingResponseCode.OK; any other code is shown
                            // to the user together with the result's debug message.
                            if (result.getResponseCode() != 0) {
                                ArrayList results = ScanResults.selectedItems;
                                ScanResults.showToast(activity, "Billing launch failed: " + result.getDebugMessage());
                            }
                        }
                    }
                }
                return;
            }
        }
    }
}
