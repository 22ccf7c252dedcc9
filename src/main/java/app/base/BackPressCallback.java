/*
 * Replaces the default back navigation of a BaseActivity with a call to its onAdsReady method;
 * BaseActivity.onCreate registers it.
 */
package app.base;

import androidx.activity.OnBackPressedCallback;

public final class BackPressCallback extends OnBackPressedCallback {
    public final BaseActivity activity;

    public BackPressCallback(BaseActivity activity) {
        // Passing true enables the callback from creation, so it intercepts back presses at once.
        super(true);
        this.activity = activity;
    }

    @Override
    public final void handleOnBackPressed() {
        activity.onAdsReady();
    }
}
