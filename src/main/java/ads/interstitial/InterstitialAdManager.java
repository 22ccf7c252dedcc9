/*
 * Decides whether to show a full-screen interstitial through the Google Mobile Ads InterstitialAd
 * API, and calls the caller's AdEventListener.onAdClosed whenever no ad gets shown, so the
 * caller's flow always has a way to continue. The public entry points check purchase status,
 * connectivity, consent and the AdConfig flags, then either post a delayed showAd behind a loading
 * dialog or start a load with loadAd. All of them share a few fields: the loaded ad, the current
 * dialog, the stored listener, the canLoad gate and the call counter. Delayed work goes through
 * one main-looper Handler.
 */
package ads.interstitial;

import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import androidx.appcompat.app.AppCompatActivity;


import adunits.AdUnits;
import promo.PremiumPromoFlags;
import config.AdConfig;
import consent.ConsentManager;
import app.core.NetworkChecker;
import recovery.PreferenceStore;
import loading.AdLoadingDialog;

public final class InterstitialAdManager {

    /**
     * Checked on every path through isAppPurchased; a purchased app never loads or shows an ad
     * here.
     */
    public final PreferenceStore premiumChecker;
    public final NetworkChecker networkChecker;
    public final ConsentManager consentManager;

    /**
     * The loaded ad, or null; no method in this class assigns it, and whether it is null decides
     * between showing and loading.
     */
    public InterstitialAd interstitialAd;
    /**
     * Counts the calls to showAdIfCounterReached since the last time the threshold was hit; it is
     * reset to 0 when the threshold is hit.
     */
    public int adCount;
    /**
     * The single dialog this manager tracks; showLoadingDialog destroys the previous one before
     * replacing it.
     */
    public AdLoadingDialog progressDialog;
    /**
     * Bound to the main looper, so posted tasks run on the UI thread whichever thread posted them.
     */
    public final Handler handler;

    /**
     * Only showPendingAd reads this; while it is true, a pending ad is reported as closed instead
     * of shown.
     */
    public boolean closing;
    /**
     * Set when a load starts; no method here reads it.
     */
    public boolean loadingInProgress;
    public final AdDelayedCloseTask timeoutRunnable;
    public final AdDelayedCloseTask cancelRunnable;
    /**
     * When true, showPendingAd clears it and removes cancelRunnable before doing anything else.
     */
    public boolean timeoutPending;
    /**
     * loadAd and showAd notify whatever listener is stored at the moment they run, so each entry
     * point that stores one decides who hears the next close.
     */
    public AdEventListener listener;
    /**
     * True at construction. loadAd clears it before starting a request, so later calls do nothing
     * until it is set true again, as showAdIfEligible does.
     */
    public boolean canLoad;

    public InterstitialAdManager(NetworkChecker networkChecker, PreferenceStore premiumChecker, ConsentManager consentManager) {
        this.premiumChecker = premiumChecker;
        this.networkChecker = networkChecker;
        this.consentManager = consentManager;
        this.handler = new Handler(Looper.getMainLooper());
        this.canLoad = true;
        // Both tasks share one class and differ only in the int passed in; timeoutRunnable is
        // posted in loadAd, and cancelRunnable is removed in showPendingAd.
        this.timeoutRunnable = new AdDelayedCloseTask(this, 1);
        this.cancelRunnable = new AdDelayedCloseTask(this, 2);
    }

    // load interstitial ad
    public final void loadAd(AppCompatActivity activity, AdPlacement adIdString) {
        try {
            // A purchased app or no network ends the request at once: the dialog is stopped and
            // the listener is told the ad closed, so the caller is not left waiting.
            if (premiumChecker.isAppPurchased() || !networkChecker.isConnected()) {
                AdLoadingDialog progressDialog = this.progressDialog;
                if (progressDialog != null) {
                    progressDialog.stop(activity);
                }
                AdEventListener listener = this.listener;
                if (listener != null) {
                    listener.onAdClosed();
                    return;
                }
                return;
            }
            // With an ad already held, or a load already started, nothing happens here and the
            // listener is not called.
            if (this.interstitialAd == null && this.canLoad) {
                this.canLoad = false;

                showLoadingDialog(activity);

                this.loadingInProgress = true;

                // The timeout is converted from seconds to milliseconds, for example 5 seconds
                // gives 5000 ms.
                this.handler.postDelayed(this.timeoutRunnable, AdConfig.timeoutSeconds * 1000);

                String adUnitId = AdUnits.getAdUnitId(activity, adIdString);
                AdRequest.Builder builder = new AdRequest.Builder();
                AdRequest adRequest = builder.build();

                // The result is handled by InterstitialLoadCallback, which receives this manager,
                // the activity and the placement.
                InterstitialAd.load(activity, adUnitId, adRequest, new InterstitialLoadCallback(this, activity, adIdString));
            }
        } catch (Exception e) {
            // Any exception ends the attempt the same way as the early exit: the dialog is stopped
            // and onAdClosed is called.
            AdLoadingDialog dialog = this.progressDialog;
            if (dialog != null) dialog.stop(activity);
            AdEventListener listener = this.listener;
            if (listener != null) listener.onAdClosed();
        }
    }

    // show the loaded ad, or report it closed
    public final void showAd(final boolean closeFlag, final Activity activity) {
        InterstitialAd interstitialAd = this.interstitialAd;
        // Immersive mode is only set on API level 35 and above.
        if (Build.VERSION.SDK_INT >= 35 && interstitialAd != null) {
            interstitialAd.setImmersiveMode(true);
        }
        AdLoadingDialog progressDialog = this.progressDialog;
        if (progressDialog != null) {
            progressDialog.stop(activity);
        }
        InterstitialAd loadedAd = this.interstitialAd;
        if (loadedAd != null) {
            // The full-screen callback is attached before show so that it receives the ad's
            // events; closeFlag is passed through to it.
            loadedAd.setFullScreenContentCallback(new InterstitialFullScreenCallback(activity, this, closeFlag));
        }
        try {
            InterstitialAd adToShow = this.interstitialAd;
            // An ad that is held is still reported as closed, without being shown, when AdConfig
            // marks ads as removed or blocked.
            if (adToShow != null && !AdConfig.adsRemoved && !AdConfig.adsBlocked) {
                adToShow.show(activity);
                return;
            }
            AdEventListener listener = this.listener;
            if (listener != null) {
                listener.onAdClosed();
            }
        } catch (Exception e) {
            AdEventListener listener = this.listener;
            if (listener != null) {
                listener.onAdClosed();
            }
        }
    }

    // replace the loading dialog with a new one and start it
    public final void showLoadingDialog(AppCompatActivity activity) {
        // Destroying the old dialog first keeps at most one dialog attached through this manager.
        AdLoadingDialog oldDialog = this.progressDialog;
        if (oldDialog != null) {
            oldDialog.destroy();
        }
        this.progressDialog = null;
        this.progressDialog = new AdLoadingDialog(activity);
        AdLoadingDialog newDialog = this.progressDialog;

        if (newDialog != null) {
            newDialog.start(activity);
        }
    }

    // show ad if counter reached with logic
    public final void showAdIfCounterReached(
            AdPlacement adIdString,
            AppCompatActivity activity,
            boolean showLoading,
            String eventAdPlace,
            AdEventListener listener
    ) {
        // When any check fails, the listener is notified right away and adCount stays as it was,
        // so skipped calls do not advance the counter.
        if (premiumChecker.isAppPurchased() || !showLoading || !networkChecker.isConnected()
                || AdConfig.adsRemoved || AdConfig.adsBlocked
                || !consentManager.consentInformation.canRequestAds()) {
            listener.onAdClosed();
            return;
        }
        // With doubleCounterFormula on, startAdCount applies until the threshold is first hit, and
        // interCounter applies after that. For example, with startAdCount 1 and interCounter 3,
        // the first call only raises adCount to 1 and the second call shows; after that, three
        // calls raise the count 0→1→2→3 and the fourth call shows.
        int threshold = AdConfig.doubleCounterFormula && !AdConfig.startCountComplete
                ? AdConfig.startAdCount
                : AdConfig.interCounter;
        StringBuilder sb = new StringBuilder("interCounter: ");
        sb.append(threshold);
        sb.append(" , doubleCounterFormula: ");
        sb.append(AdConfig.doubleCounterFormula);
        sb.append(" , startCountComplete: ");
        sb.append(AdConfig.startCountComplete);
        sb.append(" , startAdCount: ");
        sb.append(AdConfig.startAdCount);
        Log.d("interstitial", sb.toString());
        int count = this.adCount;
        if (count >= threshold) {
            Log.d("interstitial", " AdLoaded myInterstitialAdCount: " + count + " , interCounter: " + threshold);
            // Setting startCountComplete is global, so every later call, from any manager, uses
            // interCounter.
            AdConfig.startCountComplete = true;
            this.adCount = 0;
            this.listener = listener;
            AdConfig.analyticsPrefix = eventAdPlace;
            // A loaded ad is shown through AdShowRunnable after one second behind the dialog.
            // Without one, a load is started, and if canLoad is false that load call returns
            // without notifying the listener.
            if (this.interstitialAd != null) {
                showLoadingDialog(activity);
                this.handler.postDelayed(new AdShowRunnable(this, activity, adIdString, 1), 1000L);
                return;
            } else {
                PremiumPromoFlags.premiumPromoEnabled = true;
                loadAd(activity, adIdString);
                return;
            }
        }
        Log.d("interstitial", "else myInterstitialAdCount: " + count + " , interCounter: " + threshold);
        // Below the threshold the call only counts up and reports the ad as closed.
        this.adCount = count + 1;
        listener.onAdClosed();
    }

    // start timer and show ad
    public final void showAdDelayed(final AppCompatActivity activity, final AdEventListener listener) {
        // Only purchase status and a loaded ad are checked here; the AdConfig ad flags are checked
        // later inside showAd.
        if (!premiumChecker.isAppPurchased() && this.interstitialAd != null) {
            this.listener = listener;
            showLoadingDialog(activity);
            handler.postDelayed(new AdShowRunnable(this, activity), 1000L);
        } else {
            listener.onAdClosed();
        }
    }

    // show the loaded ad after a second, or load a new one
    public final void showAdIfEligible(
            AdPlacement adIdString,
            AppCompatActivity activity,
            boolean showLoading,
            AdEventListener listener
    ) {
        // The listener is stored before any check, so it also becomes the target of loadAd's and
        // showAd's callbacks.
        this.listener = listener;

        boolean consentGiven = consentManager.consentInformation.canRequestAds();
        boolean isPremium = premiumChecker.isAppPurchased();
        boolean isInternetAvailable = networkChecker.isConnected();
        boolean isAdNotRemoved = !AdConfig.adsRemoved;
        boolean isAdNotBlocked = !AdConfig.adsBlocked;

        if (!consentGiven || isPremium || !showLoading || !isInternetAvailable
                || !isAdNotRemoved || !isAdNotBlocked) {
            listener.onAdClosed();
            return;
        }

        boolean hasInterstitialAd = (this.interstitialAd != null);
        if (hasInterstitialAd) {
            showLoadingDialog(activity);

            handler.postDelayed(
                    new AdShowRunnable(this, activity, adIdString, 2),
                    1000L
            );
        } else {
            // Resetting canLoad lets this call start a fresh load even if an earlier one cleared
            // the gate.
            this.canLoad = true;
            loadAd(activity, adIdString);
        }
    }

    // show the already loaded ad if nothing blocks it
    public final void showPendingAd(boolean showLoading, Activity activity) {
        // A pending cancelRunnable is removed first, whether or not an ad ends up shown.
        if (this.timeoutPending) {
            try {
                this.timeoutPending = false;
                this.handler.removeCallbacks(this.cancelRunnable);
            } catch (Exception e) {
            }
        }
        boolean consentGiven = consentManager.consentInformation.canRequestAds();
        boolean isPremium = premiumChecker.isAppPurchased();
        boolean isInternetAvailable = networkChecker.isConnected();
        boolean isAdNotRemoved = !AdConfig.adsRemoved;
        boolean isAdNotBlocked = !AdConfig.adsBlocked;
        // Any blocker, including closing being set or no loaded ad, reports the ad as closed to
        // the stored listener, if there is one.
        if (this.closing || isPremium || !showLoading || this.interstitialAd == null
                || !isInternetAvailable || !isAdNotRemoved || !isAdNotBlocked || !consentGiven) {
            AdEventListener listener = this.listener;
            if (listener != null) {
                listener.onAdClosed();
                return;
            }
            return;
        }
        if (this.interstitialAd != null) {
            this.progressDialog = new AdLoadingDialog(activity);
            AdLoadingDialog progressDialog = this.progressDialog;

            if (progressDialog != null) {
                progressDialog.start(activity);
            }
            // After one second, showAd runs with closeFlag true.
            this.handler.postDelayed(() -> showAd(true, activity), 1000L);
            return;
        }
        AdEventListener listener2 = this.listener;
        if (listener2 != null) {
            listener2.onAdClosed();
        }
    }
}
