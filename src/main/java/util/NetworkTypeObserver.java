package util;

import java.util.concurrent.Executor;

/**
 * Keeps the current network type, as the connectivity receiver reports it.
 */
public final class NetworkTypeObserver {
    public final Executor executor;
    public int networkType;

    public NetworkTypeObserver(Executor executor) {
        this.executor = executor;
    }

    /**
     * Overwrites the last value. This method does not use the executor.
     */
    public void updateNetworkType(int networkType) {
        this.networkType = networkType;
    }
}
