/*
 * Stores the result of an app-open load in the manager and reopens the load gate whatever the
 * outcome.
 */
package ads.interstitial;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final AppOpenAdManager manager;

    public AppOpenLoadCallback(AppOpenAdManager appOpenAdManager) {
        this.manager = appOpenAdManager;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        // loadAd starts a request only while isLoading is true, so the next call can retry after a
        // failure.
        this.manager.isLoading = true;
        this.manager.ad = null;
    }

    @Override
    public final void onAdLoaded(AppOpenAd appOpenAd) {
        super.onAdLoaded(appOpenAd);
        this.manager.isLoading = true;
        this.manager.ad = appOpenAd;
        // loadAd and showIfAvailable treat the ad as fresh for 14400000 ms after this stamp.
        this.manager.loadTime = new Date().getTime();
    }
}
