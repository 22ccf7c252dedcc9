// Stand-in for Play Billing's binder interface to the Play Store billing service (Play Billing is not served here; no service ever binds).
package com.google.android.gms.internal.play_billing;

import android.os.Bundle;
import android.os.RemoteException;

public interface zzap {
    Bundle zzg(int apiVersion, String packageName, String sku, String type, String developerPayload, Bundle extraParams)
            throws RemoteException;
}
