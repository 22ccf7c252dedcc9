package app.callback;

import android.app.Activity;

import ads.interstitial.AdEventListener;

/**
 * Ends a screen once its back interstitial is over (the settings screen uses it).
 */
public final class BackCallback implements AdEventListener {
    public final Activity activity;
    public final int kind;

    public BackCallback(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onAdClosed() {
        // Called only once the ad closes, so the screen stays under the ad until then.
        this.activity.finish();
    }

    @Override
    public final void onAdStateChanged() {
    }
}
