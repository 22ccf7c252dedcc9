package resume;

import android.app.Activity;

import ads.interstitial.AdEventListener;
import ads.interstitial.InterstitialAdManager;

/**
 * Runs when the user comes back to the splash: an ad held meanwhile is shown, otherwise the
 * splash goes on as if the ad had closed.
 */
public final class ResumeAdTask implements Runnable {
    public final InterstitialAdManager manager;
    public final Activity activity;
    public final boolean adsEnabled;

    public ResumeAdTask(InterstitialAdManager manager, Activity activity, boolean adsEnabled) {
        this.manager = manager;
        this.activity = activity;
        this.adsEnabled = adsEnabled;
    }

    @Override
    public final void run() {
        // Only with ads on and an ad already loaded is it shown. Otherwise the listener's
        // onAdClosed runs, so the splash goes on exactly as after an ad, or does nothing without a
        // listener.
        if (adsEnabled && manager.interstitialAd != null) {
            manager.showPendingAd(true, activity);
            return;
        }
        AdEventListener listener = manager.listener;
        if (listener != null) {
            listener.onAdClosed();
        }
    }
}
