/*
 * Receives the result of an interstitial load and hands it to the manager in one of two modes set
 * by the constructor: flag 0 for ordinary screens and flag 1 for the splash screen. In mode 0, a
 * finished load ends any wait marked by loadingInProgress by stopping the dialog and cancelling
 * timeoutRunnable, then shows the ad or reports a close. In mode 1, the outcome goes to the
 * listener as a state change, and a wait marked by timeoutPending ends by cancelling
 * cancelRunnable. Every outcome sets canLoad back to true.
 */
package ads.interstitial;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.ralravio.datarecovery.azt.presentation.startUp.splash.SplashActivity;

import config.AdConfig;
import loading.AdLoadingDialog;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {

    public final AppCompatActivity context;
    public final InterstitialAdManager manager;
    public final int flag;

    //AppCompatActivity
    public InterstitialLoadCallback(InterstitialAdManager manager, AppCompatActivity context,AdPlacement placement) {
        this.manager = manager;
        this.context = context;
        this.flag = 0;
    }

    //SplashActivity
    public InterstitialLoadCallback(InterstitialAdManager manager, SplashActivity context) {
        this.manager = manager;
        this.context = context;
        // Only this constructor sets flag 1, which is what makes the SplashActivity cast in
        // onAdLoaded hold.
        this.flag = 1;
    }


    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        switch(this.flag){
            case 0:
                super.onAdFailedToLoad(loadAdError);
                // canLoad is reopened on failure just as on success, so the manager may request
                // again.
                this.manager.canLoad = true;
                this.manager.interstitialAd = null;
                // loadingInProgress true means a caller is still waiting with the dialog up; when
                // it is false, the failure is not reported to the listener.
                if (this.manager.loadingInProgress) {
                    AdLoadingDialog progressDialog = this.manager.progressDialog;
                    if (progressDialog != null) {
                        progressDialog.stop(this.context);
                    }

                    try {
                        this.manager.loadingInProgress = false;
                        // Removing the timeout callback keeps it from closing the flow a second
                        // time after this callback already has.
                        this.manager.handler.removeCallbacks(this.manager.timeoutRunnable);
                    } catch (Exception unused) {
                    }

                    AdEventListener listener = this.manager.listener;
                    if (listener != null) {
                        listener.onAdClosed();
                        return;
                    }
                }
                break;
            default:
                super.onAdFailedToLoad(loadAdError);
                this.manager.canLoad = true;
                AdEventListener listener = this.manager.listener;
                if (listener != null) {
                    listener.onAdStateChanged();
                }
                // Only a pending splash timeout gets the close; the state change above is sent
                // either way.
                if (this.manager.timeoutPending) {
                    try {
                        this.manager.timeoutPending = false;
                        this.manager.handler.removeCallbacks(this.manager.cancelRunnable);
                    } catch (Exception unused) {
                    }

                    AdEventListener listener2 = this.manager.listener;
                    if (listener2 != null) {
                        listener2.onAdClosed();
                    }
                }
                break;

        }

    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        switch(this.flag){
            case 0:
                super.onAdLoaded(interstitialAd);
                this.manager.canLoad = true;
                this.manager.interstitialAd = interstitialAd;
                // When nobody is waiting, the ad is only stored for a later show.
                if (this.manager.loadingInProgress) {
                    AdLoadingDialog progressDialog = this.manager.progressDialog;
                    if (progressDialog != null) {
                        progressDialog.stop(this.context);
                    }

                    try {
                        this.manager.loadingInProgress = false;
                        this.manager.handler.removeCallbacks(this.manager.timeoutRunnable);
                    } catch (Exception unused) {
                    }

                    // The ad is shown straight away because the caller was waiting for it, with
                    // false as the manager's boolean argument.
                    this.manager.showAd(false, this.context);
                }

                // Mode 0 logs this whether or not the ad was shown; for example, the prefix
                // "Photo" gives "Photo_Loaded".
                String s = AdConfig.analyticsPrefix.concat("_Loaded");

                try {
                    FirebaseAnalytics instance = FirebaseAnalytics.getInstance(this.context);
                    Bundle bundle = new Bundle();
                    instance.logEvent(s, bundle);
                } catch (Exception e) {
                }
                break;
            default:
                super.onAdLoaded(interstitialAd);
                this.manager.interstitialAd = interstitialAd;
                SplashActivity context1 = (SplashActivity) this.context;
                this.manager.canLoad = true;
                AdEventListener listener = this.manager.listener;
                if (listener != null) {
                    listener.onAdStateChanged();
                }
                // With showPendingOnLoad off the ad shows at once; with it on, only a
                // still-pending timeout triggers the show. For example, showPendingOnLoad true and
                // timeoutPending false leave the ad stored and unshown.
                if (!AdConfig.showPendingOnLoad) {
                    this.manager.showPendingAd(true,context1);
                    break;
                } else if (this.manager.timeoutPending) {
                    this.manager.showPendingAd(true,context1);
                    break;
                }
                break;

        }

    }
}
