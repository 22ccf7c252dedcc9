package app.base;

import c.w_2;

/**
 * Back-press callback, enabled from the start, that routes to onAdsReady.
 */
public final class BackPressCallback extends w_2 {
    public final BaseActivity activity;

    public BackPressCallback(BaseActivity activity) {
        super(true);
        this.activity = activity;
    }

    @Override
    public final void b() {
        activity.onAdsReady();
    }
}
