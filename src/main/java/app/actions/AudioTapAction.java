package app.actions;

import android.app.Activity;

import ads.interstitial.AdEventListener;
import app.scan.model.ScanTarget;

/**
 * After the storage row's interstitial: starts a fresh scan of AUDIO, whose results open from the scan screen.
 */
public final class AudioTapAction implements AdEventListener {
    public final Activity activity;
    public final int kind;

    public AudioTapAction(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onAdClosed() {
        // Runs only after the interstitial closes, so the scan never starts while the ad is
        // showing.
        ScanTarget.AUDIO.startScan(this.activity);
    }

    /**
     * State changes do nothing here. Only the ad closing starts the scan.
     */
    @Override
    public void onAdStateChanged() {
    }
}
