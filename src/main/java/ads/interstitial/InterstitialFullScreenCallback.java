/*
 * Handles full-screen events for an interstitial. It logs analytics, keeps the AdConfig showing
 * flags in step, stops the manager's progress dialog, reports to the listener and clears the
 * manager's ad. Showing is reported as a state change, while dismissal and failure are reported as
 * a close. The premiumFlagEnabled constructor argument decides whether AdConfig.adShowing is also
 * toggled.
 */
package ads.interstitial;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.ralravio.datarecovery.azt.presentation.startUp.premium.PremiumActivity;

import config.AdConfig;
import loading.AdLoadingDialog;
import promo.PremiumPromoFlags;

public final class InterstitialFullScreenCallback extends FullScreenContentCallback {
    public final Activity activity;
    public final InterstitialAdManager manager;
    /**
     * Fixed per instance; only when it is true does this callback set AdConfig.adShowing on show
     * and clear it on failure.
     */
    public final boolean premiumFlagEnabled;

    public InterstitialFullScreenCallback(Activity activity, InterstitialAdManager interstitialAdManager, boolean z) {
        this.activity = activity;
        this.manager = interstitialAdManager;
        this.premiumFlagEnabled = z;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        // With a null activity both analytics events are skipped, but the state cleanup below
        // still runs.
        Activity activity = this.activity;
        if (activity != null) {
            try {
                FirebaseAnalytics instance = FirebaseAnalytics.getInstance(activity);
                Bundle bundle = new Bundle();
                instance.logEvent("interstitial_ad_dismissed", bundle);
            } catch (Exception unused) {
            }
        }
        // The second event name is the shared prefix plus "_Close"; for example, a prefix of
        // "Splash" logs "Splash_Close".
        String s = AdConfig.analyticsPrefix.concat("_Close");
        if (activity != null) {
            try {
                FirebaseAnalytics instance = FirebaseAnalytics.getInstance(activity);
                Bundle bundle = new Bundle();
                instance.logEvent(s, bundle);
            } catch (Exception unused) {
            }
        }
        // Clearing this lets the app-open manager show again, since showIfAvailable holds off
        // while an interstitial is up.
        AdConfig.isInterstitialShowing = false;
        this.manager.interstitialAd = null;
        AdLoadingDialog progressDialog = this.manager.progressDialog;
        if (progressDialog != null) {
            progressDialog.stop(activity);
        }
        AdEventListener listener = this.manager.listener;
        if (listener != null) {
            listener.onAdClosed();
        }
        // The premium screen opens at most once, after the first dismissed ad while the promo is
        // enabled; without an activity to open it from, the promo waits for a later ad.
        if (activity != null && PremiumPromoFlags.premiumPromoEnabled && !PremiumPromoFlags.premiumPromoShown) {
            PremiumPromoFlags.premiumPromoShown = true;
            activity.startActivity(new Intent(activity, PremiumActivity.class));
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        // A failure runs the same cleanup as a dismissal, but it logs nothing and never opens the
        // premium screen.
        this.manager.interstitialAd = null;
        AdConfig.isInterstitialShowing = false;
        AdLoadingDialog progressDialog = this.manager.progressDialog;
        if (progressDialog != null) {
            progressDialog.stop(this.activity);
        }
        AdEventListener listener = this.manager.listener;
        if (listener != null) {
            listener.onAdClosed();
        }
        // Undoes the showing flag set when showing began, but only for callbacks created with
        // premiumFlagEnabled.
        if (this.premiumFlagEnabled) {
            AdConfig.adShowing = false;
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
        Activity activity = this.activity;
        if (activity != null) {
            try {
                FirebaseAnalytics instance = FirebaseAnalytics.getInstance(activity);
                Bundle bundle = new Bundle();
                instance.logEvent("interstitial_ad_shown", bundle);
            } catch (Exception unused) {
            }
        }
        String s = AdConfig.analyticsPrefix.concat("_Show");
        if (activity != null) {
            try {
                FirebaseAnalytics instance = FirebaseAnalytics.getInstance(activity);
                Bundle bundle = new Bundle();
                instance.logEvent(s, bundle);
            } catch (Exception unused) {
            }
        }
        // This is set only once the ad is actually on screen, not when showing was requested.
        AdConfig.isInterstitialShowing = true;
        AdLoadingDialog progressDialog = this.manager.progressDialog;
        if (progressDialog != null) {
            progressDialog.stop(activity);
        }
        AdEventListener listener = this.manager.listener;
        if (listener != null) {
            // Showing counts as a state change, not a close; onAdClosed comes later from the
            // dismiss or failure callback.
            listener.onAdStateChanged();
        }
        // The ad leaves the manager as soon as it appears, so later show requests do not find this
        // already-used object.
        this.manager.interstitialAd = null;
        if (this.premiumFlagEnabled) {
            AdConfig.adShowing = true;
        }
    }
}
