// Stand-in for Play Billing's internal result constants (Play Billing is not served here).
package app.billing;

import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingResult;

final class BillingDebugCodes {
    static final BillingResult serviceDisconnected = BillingResult.newBuilder()
            .setResponseCode(BillingResponseCode.SERVICE_DISCONNECTED).setDebugMessage("Service connection is disconnected.").build();
    static final BillingResult serviceError = BillingResult.newBuilder()
            .setResponseCode(BillingResponseCode.ERROR).setDebugMessage("An internal error occurred.").build();

    private BillingDebugCodes() {
    }
}
