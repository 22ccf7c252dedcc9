/*
 * Receives changes to the telephony display info and passes the observer a network type derived
 * from the override network type.
 */
package util;

import android.telephony.TelephonyCallback;
import android.telephony.TelephonyDisplayInfo;

/**
 * Refines the mobile network type from the display info (5G non-standalone).
 */
public final class NetworkTelephonyCallback extends TelephonyCallback implements TelephonyCallback.DisplayInfoListener {
    public final NetworkTypeObserver observer;

    public NetworkTelephonyCallback(NetworkTypeObserver observer) {
        this.observer = observer;
    }

    @Override
    public void onDisplayInfoChanged(TelephonyDisplayInfo displayInfo) {
        int overrideType = displayInfo.getOverrideNetworkType();
        // Override types 3, 4 and 5 are treated as 5G non-standalone and report 10; every other
        // override value reports 5.
        boolean is5gNsa = overrideType == 3 || overrideType == 4 || overrideType == 5;
        this.observer.updateNetworkType(is5gNsa ? 10 : 5);
    }
}
