// Stand-in for Play Billing's result bundles (Play Billing is not served here): a bundle carries the response code and
// the debug message, as the billing service's own bundles do.
package com.google.android.gms.internal.play_billing;

import android.os.Bundle;

import com.android.billingclient.api.BillingResult;

public final class zzc {
    private zzc() {
    }

    public static Bundle zzd(BillingResult result, zzjd reason) {
        return zze(result, reason, result.getDebugMessage());
    }

    public static Bundle zze(BillingResult result, zzjd reason, String debugMessage) {
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", result.getResponseCode());
        bundle.putString("DEBUG_MESSAGE", debugMessage);
        return bundle;
    }
}
