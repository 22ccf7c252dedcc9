/*
 * Closes the host activity once the ad listener reports that the interstitial was closed;
 * state-change events leave the screen as it is.
 */
package storageads;

import android.app.Activity;

import ads.interstitial.AdEventListener;

/**
 * After the storage screen's back interstitial: closes the screen.
 */
public final class StorageAdCallback implements AdEventListener {
    public final Activity activity;
    public final int kind;

    public StorageAdCallback(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onAdClosed() {
        this.activity.finish();
    }

    /**
     * Left empty, so a state change never closes the screen; only onAdClosed does.
     */
    @Override
    public void onAdStateChanged() {
    }
}
