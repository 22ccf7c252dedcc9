/*
 * Checks connectivity through ConnectivityManager. It returns true only when there is an active
 * network whose capabilities include NET_CAPABILITY_INTERNET, and false when the manager, the
 * network or its capabilities are missing.
 */
package app.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

/**
 * Tells whether the device has a working internet connection; ads and billing are asked only then.
 */
public final class NetworkChecker {
    public final Context context;

    public NetworkChecker(Context context) {
        // Keeps the application context when one exists, so the checker does not hold on to an
        // Activity.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public final boolean isConnected() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        Network network = manager.getActiveNetwork();
        if (network == null) {
            return false;
        }
        NetworkCapabilities capabilities = manager.getNetworkCapabilities(network);
        // NET_CAPABILITY_INTERNET means the network claims internet access, not that the access is
        // validated, so a captive portal still passes.
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }
}
