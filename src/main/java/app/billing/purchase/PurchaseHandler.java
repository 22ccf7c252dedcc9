/*
 * Receives two kinds of Play Billing callbacks on behalf of a PurchaseManager, which it holds and
 * whose preferences, scope and state it writes. An acknowledgement that succeeds records the
 * purchase in the manager's preferences and launches a PurchaseSyncAction on the manager's scope.
 * A product-details answer finds the tracked product, stores its details on the manager and
 * publishes its formatted one-time price through the manager's purchaseState. A new handler is
 * made for each acknowledge request, and any error while reading product details is ignored.
 */
package app.billing.purchase;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.QueryProductDetailsResult;

import android.content.SharedPreferences;

import recovery.ScanResults;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * The billing client's answers for a purchase: the acknowledgement and the product details.
 */
public final class PurchaseHandler implements AcknowledgePurchaseResponseListener, ProductDetailsResponseListener {

    public final PurchaseManager manager;

    public PurchaseHandler(PurchaseManager purchaseManager) {
        this.manager = purchaseManager;
    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        Intrinsics.checkNotNullParameter(billingResult, "p0");
        PurchaseManager manager = this.manager;
        // A response code of 0 is the billing library's OK result. Any other result leaves the
        // stored flag untouched, so a later purchase check can try again.
        if (billingResult.getResponseCode() == 0) {
            SharedPreferences.Editor editor = manager.prefs.preferences.edit();
            editor.putBoolean("appPurchased", true);
            editor.apply();
            // The flag is written with apply() before the coroutine is launched, and apply()
            // updates the in-memory preferences at once, so the launched action already sees
            // appPurchased set.
            BuildersKt.launch(manager.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PurchaseSyncAction(manager, null, 1));
        }
    }

    @Override
    public void onProductDetailsResponse(BillingResult billingResult, QueryProductDetailsResult productDetailsResult) {
        PurchaseManager manager = this.manager;
        Intrinsics.checkNotNullParameter(billingResult, "p0");
        List productDetailsList = (List) productDetailsResult.getProductDetailsList();
        try {
            // A failed query, an empty list or a list without the tracked product leaves the
            // current price state and productDetails unchanged.
            if (billingResult.getResponseCode() == 0) {
                Intrinsics.checkNotNullExpressionValue(productDetailsList, "getProductDetailsList(...)");
                if (!productDetailsList.isEmpty()) {
                    Iterator it = productDetailsList.iterator();
                    while (it.hasNext()) {
                        ProductDetails productDetails = (ProductDetails) it.next();
                        ArrayList selectedItems = ScanResults.selectedItems;
                        // Only the one tracked product ID is acted on; details for any other
                        // product are skipped.
                        if (Intrinsics.areEqual(productDetails.getProductId(), "com.ralravio.datarecovery.azt")) {
                            manager.productDetails = productDetails;
                            MutableStateFlow stateFlowImpl = manager.purchaseState;
                            // publish the formatted price of the matching product
                            while (true) {
                                // Read-then-compareAndSet loop: if another writer changes the
                                // state between the read and the swap, the loop reads again and
                                // retries. A product with no one-time offer, or an offer with no
                                // formatted price, publishes an empty string.
                                Object value = stateFlowImpl.getValue();
                                PurchasePriceModel purchasePriceModel = (PurchasePriceModel) value;
                                ProductDetails.OneTimePurchaseOfferDetails offer = productDetails.getOneTimePurchaseOfferDetails();
                                String str = offer != null ? offer.getFormattedPrice() : null;
                                if (str == null) {
                                    str = "";
                                }
                                purchasePriceModel.getClass();
                                if (stateFlowImpl.compareAndSet(value, new PurchasePriceModel(str))) {
                                    // Returning here means that once the first matching product is
                                    // published, any later entries in the list are ignored.
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception unused) {
        }
    }
}
