package app.billing.purchase;

import app.billing.g_2;
import app.billing.i;

import android.content.SharedPreferences;

import app.common.ScanResults;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import mg.j;

import wg.u_2;

import zg.b0_2;

public final class PurchaseHandler {

    public final PurchaseManager manager;

    public PurchaseHandler(PurchaseManager purchaseManager) {
        this.manager = purchaseManager;
    }

    public void onSetupResult(g_2 billingResult) {
        j.f(billingResult, "p0");
        PurchaseManager manager = this.manager;
        if (billingResult.a == 0) {
            SharedPreferences.Editor editor = manager.prefs.preferences.edit();
            editor.putBoolean("appPurchased", true);
            editor.apply();
            u_2.n(manager.scope, null, new PurchaseSyncAction(manager, null, 1), 3);
        }
    }

    public void onProductDetails(g_2 billingResult, a2.u_2 productDetailsResult) {
        PurchaseManager manager = this.manager;
        j.f(billingResult, "p0");
        List productDetailsList = (List) productDetailsResult.c;
        try {
            if (billingResult.a == 0) {
                j.e(productDetailsList, "getProductDetailsList(...)");
                if (!productDetailsList.isEmpty()) {
                    Iterator it = productDetailsList.iterator();
                    while (it.hasNext()) {
                        a6.j productDetails = (a6.j) it.next();
                        ArrayList productIds = ScanResults.productIds;
                        if (j.a(productDetails.c, "com.ralravio.datarecovery.azt")) {
                            manager.productDetails = productDetails;
                            b0_2 stateFlowImpl = manager.purchaseState;
                            // publish the formatted price of the matching product
                            while (true) {
                                Object value = stateFlowImpl.c();
                                PurchasePriceModel purchasePriceModel = (PurchasePriceModel) value;
                                i offer = productDetails.a();
                                String str = offer != null ? offer.a : null;
                                if (str == null) {
                                    str = "";
                                }
                                purchasePriceModel.getClass();
                                if (stateFlowImpl.a(value, new PurchasePriceModel(str))) {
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
