package adloader;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import app.ads.nativead.AdCallback;
import app.ads.nativead.NativeAdManager;

/**
 * A native ad request that failed: loading may start again and the pending callback is told that
 * no ad comes.
 */
public final class NativeAdFailedListener extends AdListener {
    public final NativeAdManager manager;
    public final Activity activity;

    public NativeAdFailedListener(NativeAdManager manager, Activity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        // Both fields are reset before the callback runs, so onFinish already sees no ad and
        // loading allowed again.
        manager.canLoad = true;
        manager.nativeAd = null;
        AdCallback listener = manager.listener;
        // With no pending callback, the failure is only recorded in the manager.
        if (listener != null) {
            listener.onFinish();
        }
    }
}
