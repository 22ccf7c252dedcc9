package ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleObserver;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.ralravio.datarecovery.azt.R;
import com.ralravio.datarecovery.azt.core.di.RalraVioApplication;

import config.AdConfig;
import loading.AdLoadingDialog;
import app.core.NetworkChecker;
import recovery.PreferenceStore;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.Date;

/**
 * Loads and shows app-open ads when the app returns to the foreground, unless the user is premium
 * or ads are turned off.
 */
public final class AppOpenAdManager implements LifecycleObserver, DefaultLifecycleObserver {
    public AdLoadingDialog loadingDialog;
    public AppOpenAd ad;
    public RalraVioApplication application;
    public boolean isLoading;
    public final NetworkChecker networkMonitor;
    public final PreferenceStore purchaseState;
    public long loadTime;

    public AppOpenAdManager(PreferenceStore purchaseState, NetworkChecker networkMonitor) {
        this.purchaseState = purchaseState;
        this.networkMonitor = networkMonitor;
        // True means a new load may start; loadAd sets it to false while a request is in flight.
        this.isLoading = true;
    }

    public final void loadAd() {
        // A loaded ad stays usable for four hours
        if (this.ad != null && new Date().getTime() - this.loadTime < 14400000) {
        } else if (this.networkMonitor.isConnected() && !this.purchaseState.isAppPurchased() && !AdConfig.isInBackground && this.isLoading) {
            // Cleared before the request so that repeated calls do not start parallel loads; the
            // callback sets it back.
            this.isLoading = false;
            Context appContext = this.application;
            AppOpenAd.load(appContext, appContext.getString(R.string.open_app_ad), new AdRequest.Builder().build(), new AppOpenLoadCallback(this));
        }
    }

    public final void showIfAvailable() {
        // A showing fullscreen ad, no ad, or an ad older than four hours leads to a reload instead
        // of a show.
        if (AdConfig.isFullscreenShowing || this.ad == null || new Date().getTime() - this.loadTime >= 14400000) {
            loadAd();
        } else if (AdConfig.isInBackground || AdConfig.isInterstitialShowing) {
        } else {
            Activity activity = this.application.currentActivity;
            if (activity != null) {
                // Once the ad is gone a new one is loaded for the next return.
                Function0<Unit> onDismiss = () -> {
                    loadAd();
                    return Unit.INSTANCE;
                };

                // Any earlier dialog is stopped before a new one is started so two do not overlap.
                try {
                    AdLoadingDialog loadingDialog = this.loadingDialog;
                    if (loadingDialog != null) loadingDialog.stop(activity);
                } catch (Exception ignored) {}
                try {
                    AdLoadingDialog dialog = new AdLoadingDialog(activity);
                    this.loadingDialog = dialog;
                    dialog.start(activity);
                } catch (Exception ignored) {}

                try {
                    // The ad is shown one second after the dialog starts; a successful post
                    // returns here.
                    new Handler(Looper.getMainLooper()).postDelayed(() -> showAd(activity, onDismiss), 1000);
                    return;
                } catch (Exception e) {
                }
                // Posting failed, so show the ad right away
                AppOpenAd ref = this.ad;
                if (ref != null) {
                    // Immersive mode is only requested on API level 35 and above.
                    if (Build.VERSION.SDK_INT >= 35) {
                        ref.setImmersiveMode(true);
                    }
                    ref.setFullScreenContentCallback(new AppOpenFullScreenCallback(this, activity, onDismiss));
                    ref.show(activity);
                    return;
                }
                return;
            }
        }
    }

    /** Shows the loaded ad on the given activity; onDismiss runs when it closes or fails to show. */
    public final void showAd(Activity activity, Function0<Unit> onDismiss) {
        AppOpenAd ref = this.ad;
        if (ref != null) {
            if (Build.VERSION.SDK_INT >= 35) {
                ref.setImmersiveMode(true);
            }
            ref.setFullScreenContentCallback(new AppOpenFullScreenCallback(this, activity, onDismiss));
            ref.show(activity);
        }
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        // Exceptions from the lifecycle checks are swallowed so onStart never throws.
        try {
            // Coming to the foreground clears the background flag that loadAd and showIfAvailable
            // check.
            AdConfig.isInBackground = false;
            RalraVioApplication instance = RalraVioApplication.instance;
            // Both the application-level skip flag (set by the home screen on its return from the
            // system settings) and the stored purchase state suppress the ad.
            if (instance != null && instance.skipAppOpenAd) {
                // Only the next ad is skipped (the return from the system settings screen).
                instance.skipAppOpenAd = false;
                return;
            }
            if (!AdConfig.appOpenAdEnabled) {
                return;
            }
            if (this.application.currentActivity != null) {
                if (!this.purchaseState.isAppPurchased() && AdConfig.appOpenOnStartEnabled) {
                    showIfAvailable();
                    return;
                }
                return;
            }
        } catch (Exception unused) {
        }
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        // The app went to the background: no app-open ad loads or shows until onStart clears this.
        AdConfig.isInBackground = true;
    }
}
