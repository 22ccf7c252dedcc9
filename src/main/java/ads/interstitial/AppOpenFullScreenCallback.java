/*
 * Handles full-screen events for an app-open ad and keeps the manager and AdConfig in step.
 * Showing sets isFullscreenShowing. Dismissal or failure clears that flag and the manager's ad,
 * stops the loading dialog and runs onDismiss, which the manager uses to load the next ad.
 */
package ads.interstitial;

import android.app.Activity;


import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import config.AdConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import loading.AdLoadingDialog;

public final class AppOpenFullScreenCallback extends FullScreenContentCallback {
    public final AppOpenAdManager manager;
    public final Activity activity;
    public final Function0<Unit> onDismiss;

    public AppOpenFullScreenCallback(AppOpenAdManager appOpenAdManager, Activity activity, Function0<Unit> onDismiss) {
        this.manager = appOpenAdManager;
        this.activity = activity;
        this.onDismiss = onDismiss;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        // With the shown ad dropped, the next showIfAvailable loads a fresh ad instead of reusing
        // this one.
        this.manager.ad = null;
        AdConfig.isFullscreenShowing = false;
        Activity activity = this.activity;
        // A failure to stop the dialog is swallowed so that onDismiss still runs.
        try {
            AdLoadingDialog loadingDialog = this.manager.loadingDialog;
            if (loadingDialog != null) {
                loadingDialog.stop(activity);
            }
        } catch (Exception unused) {
        }
        this.onDismiss.invoke();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        Activity activity = this.activity;
        try {
            AdLoadingDialog loadingDialog = this.manager.loadingDialog;
            if (loadingDialog != null) {
                loadingDialog.stop(activity);
            }
        } catch (Exception unused) {
        }
        this.manager.ad = null;
        // onDismiss runs before isFullscreenShowing is cleared; the loadAd it triggers does not
        // read that flag.
        this.onDismiss.invoke();
        AdConfig.isFullscreenShowing = false;
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
        // While this is true, showIfAvailable only loads and never shows, so two full-screen ads
        // do not stack.
        AdConfig.isFullscreenShowing = true;
    }
}
