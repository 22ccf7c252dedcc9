package app.callbacks;

import android.app.Activity;

import ads.interstitial.AdEventListener;
import app.scan.model.ScanTarget;

/**
 * After the storage row's interstitial: starts a fresh scan of PHOTO, whose results open from the scan screen.
 */
public final class PhotoTapAction implements AdEventListener {
    public final Activity activity;
    public final int kind;

    public PhotoTapAction(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onAdClosed() {
        // The photo row scans IMAGE. It runs only after the interstitial closes, so the scan never
        // starts under the ad.
        ScanTarget.IMAGE.startScan(this.activity);
    }

    @Override
    public void onAdStateChanged() {
    }
}
