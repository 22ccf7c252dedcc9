// Stand-in for Play Billing's logged failure reasons (Play Billing is not served here).
package com.google.android.gms.internal.play_billing;

public enum zzjd {
    SERVICE_RESET_TO_NULL,
    LAUNCH_BILLING_FLOW_EXCEPTION
}
