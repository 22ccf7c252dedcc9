package app.actions;

import android.app.Activity;

import ads.interstitial.AdEventListener;
import app.scan.model.ScanTarget;

/**
 * After the storage row's interstitial: starts a fresh scan of VIDEO, whose results open from the scan screen.
 */
public final class VideoTapAction implements AdEventListener {
    public final Activity activity;
    public final int kind;

    public VideoTapAction(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onAdClosed() {
        // Runs only after the interstitial closes, so the scan never starts while the ad is
        // showing.
        ScanTarget.VIDEO.startScan(this.activity);
    }

    @Override
    public void onAdStateChanged() {
    }
}
