package app.service;

import ads.interstitial.AppOpenAdManager;

/**
 * Holds the app-open ad manager, so that a coroutine can preload its ad.
 */
public final class ServiceHolder {
    /**
     * Passed in and final; the holder neither creates nor replaces the manager.
     */
    public final AppOpenAdManager adManager;

    public ServiceHolder(AppOpenAdManager adManager) {
        this.adManager = adManager;
    }
}
