package app.handlers;

import android.app.Activity;

import ads.interstitial.AdEventListener;
import app.scan.model.ScanTarget;

/**
 * After the storage row's interstitial: starts a fresh scan of OTHER, whose results open from the scan screen.
 */
public final class OtherTapAction implements AdEventListener {
    public final Activity activity;
    public final int kind;

    public OtherTapAction(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onAdClosed() {
        // This runs when the interstitial closes, so the FILE scan starts only after the ad is
        // dismissed.
        ScanTarget.FILE.startScan(this.activity);
    }

    @Override
    public void onAdStateChanged() {
    }
}
