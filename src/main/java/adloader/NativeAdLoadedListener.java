package adloader;

import android.app.Activity;

import com.google.android.gms.ads.nativead.NativeAd;

import app.ads.nativead.AdCallback;
import app.ads.nativead.NativeAdManager;

/**
 * Keeps a loaded native ad in the manager and tells its pending callback; an ad that arrives after
 * its screen went away is destroyed.
 */
public final class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final NativeAdManager manager;
    public final Activity activity;

    public NativeAdLoadedListener(NativeAdManager manager, Activity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // A finishing, destroyed or recreating activity can't show the ad, so it is destroyed at
        // once, loading is allowed again, and the callback is not told.
        if (activity.isFinishing() || activity.isDestroyed() || activity.isChangingConfigurations()) {
            nativeAd.destroy();
            manager.canLoad = true;
            return;
        }
        // Stored before the callback runs, so onAdLoaded can read the ad from the manager.
        manager.nativeAd = nativeAd;
        manager.canLoad = true;
        AdCallback listener = manager.listener;
        if (listener != null) {
            listener.onAdLoaded();
        }
    }
}
