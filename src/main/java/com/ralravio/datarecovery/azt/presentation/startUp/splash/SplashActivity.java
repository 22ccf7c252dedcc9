/*
 * Runs the startup screen. onCreate builds the edge-to-edge layout, logs a launch event and clears
 * the interstitial manager's listener and flags. It then connects billing and either starts
 * loading at once or first asks the ads manager to load, starting only if consent already allows
 * ad requests. startLoading does its work once: it fetches remote config, plays the animation,
 * launches a lifecycle-bound coroutine and routes the splash interstitial through
 * InterstitialAdManager. onPause and onResume also change that manager's closing and
 * timeoutPending flags. Most paths report back through the SplashAdListener installed as the
 * manager's listener, either directly or through a delayed AdDelayedCloseTask.
 */
package com.ralravio.datarecovery.azt.presentation.startUp.splash;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.View;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.DeferredFactory;

import ads.interstitial.AdDelayedCloseTask;
import ads.interstitial.AdEventListener;
import ads.interstitial.AdPlacement;
import ads.interstitial.InterstitialAdManager;
import ads.interstitial.InterstitialLoadCallback;

import adunits.AdUnits;

import app.base.BaseActivity;

import app.billing.purchase.PurchaseManager;

import binding.SplashBinding;

import callbacks.AdsReadyListener;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.ralravio.datarecovery.azt.R;

import app.core.NetworkChecker;
import recovery.PreferenceStore;
import recovery.ScanResults;

import config.AdConfig;
import config.CompletionListener;
import config.FirebaseListener;

import consent.ConsentManager;

import flags.FirebaseFlags;

import insets.InsetsListener;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import resume.ResumeAdTask;

import signal.CompletionSignal;

import splashads.SplashAdListener;

import startup.StartupCoroutine;

import app.work.RecoveryCoroutine;

public final class SplashActivity extends BaseActivity {

    public static final int NONE = 0;
    /**
     * Built on the first getBinding call; getBinding casts the lazy value to SplashBinding.
     */
    public final Lazy binding = LazyKt.lazy(new DeferredFactory(this, 4));
    /**
     * Paused in onPause, resumed in onResume unless animationPaused is set, and cancelled in
     * onDestroy if still running; every use here null-checks it first.
     */
    public ValueAnimator progressAnimator;
    /**
     * Set on the first pass through onCreate, so the billing, consent and ad decision below runs
     * once for this instance.
     */
    public boolean startupChecked;
    // The "loading done" flag: SplashAdListener sets it, the progress animation reads it.
    public final CompletionSignal loadState = new CompletionSignal();
    /**
     * When true, onResume leaves a paused progressAnimator paused.
     */
    public boolean animationPaused;
    /**
     * Makes startLoading run its body once, however many times it is called.
     */
    public boolean loadingStarted;
    /**
     * When true, onPause and onResume skip all their ad and animation handling.
     */
    public boolean paused;
    /**
     * Set by startLoading; until then onPause and onResume do nothing, so lifecycle events before
     * loading leave the ad manager untouched.
     */
    public boolean initialized;

    public final SplashBinding getBinding() {
        return (SplashBinding) binding.getValue();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        getWindow().getDecorView();
        super.onCreate(bundle);
        EdgeToEdge.enable(this);
        setContentView(getBinding().root);
        ConstraintLayout root = getBinding().root;
        InsetsListener insetsListener = new InsetsListener(18);
        ViewCompat.setOnApplyWindowInsetsListener(root, insetsListener);
        ScanResults.setStatusBarStyle(this, ContextCompat.getColor(this, R.color.white), getBinding().root);
        AppCompatActivity activityContext = getActivityContext();
        // Analytics failures are swallowed, so a logging error cannot stop the splash from
        // starting.
        try {
            FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(activityContext);
            Bundle params = new Bundle();
            analytics.logEvent("splash_launch", params);
        } catch (Exception e) {
        }
        // Clears any listener and flags left on the interstitial manager from earlier use, so the
        // splash flow starts from a known state.
        InterstitialAdManager adManager = getInterstitialAdManager();
        adManager.listener = null;
        adManager.closing = false;
        adManager.timeoutPending = false;
        ((PurchaseManager) ((Lazy) firstService).getValue()).connectBilling();

        // A non-purchaser with billing connected has loadAds called first, and loading starts now
        // only if consent already permits ad requests. Purchased users, or any case where billing
        // is not connected, start loading immediately.
        if (!startupChecked) {
            startupChecked = true;
            if (!getPreferences().isAppPurchased() && getBilling().isConnected()) {
                getAdsManager().loadAds(getActivityContext(), new AdsReadyListener(this, 14));
                if (getAdsManager().consentInformation.canRequestAds()) {
                    startLoading();
                }
            } else {
                startLoading();
            }
        }
        // The scope is created fresh on the IO dispatcher and is not tied to this activity, so
        // destroying the activity does not cancel this coroutine.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StartupCoroutine(2, null, 1));
    }

    /**
     * Does nothing for this screen; loading is driven from onCreate and startLoading instead.
     */
    @Override
    public final void onAdsReady() {
    }

    public final void startLoading() {
        if (!this.loadingStarted) {
            this.loadingStarted = true;
            requestAds();
            // A fresh signal, separate from loadState, handed only to the remote-config completion
            // listener.
            CompletionSignal completionSignal = new CompletionSignal();
            AppCompatActivity activityContext = getActivityContext();
            // Remote config is fetched at most once; a failure re-arms the flag for a later attempt
            if (FirebaseFlags.shouldFetch) {
                FirebaseFlags.shouldFetch = false;
                try {
                    FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
                    FirebaseRemoteConfigSettings.Builder builder = new FirebaseRemoteConfigSettings.Builder();
                    // Only the fetch interval is set; the timeout keeps the builder's value.
                    builder.setMinimumFetchIntervalInSeconds(5L);
                    FirebaseRemoteConfigSettings settings = builder.build();
                    remoteConfig.setConfigSettingsAsync(settings);
                    FirebaseListener updateListener = new FirebaseListener(remoteConfig, activityContext);
                    remoteConfig.addOnConfigUpdateListener(updateListener);
                    remoteConfig.fetchAndActivate().addOnCompleteListener(new CompletionListener(remoteConfig, activityContext, completionSignal));
                } catch (Exception e) {
                    FirebaseFlags.shouldFetch = true;
                }
            }
            // From here on, onPause and onResume manage the ad flags and the progress animation.
            initialized = true;
            getBinding().loadingView.setVisibility(View.GONE);
            getBinding().animationView.playAnimation();
            // Lifecycle-scoped, so this coroutine is cancelled when the activity is destroyed.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RecoveryCoroutine(this, null, 2));
            InterstitialAdManager adManager = getInterstitialAdManager();
            boolean adsEnabled = AdConfig.adsEnabled;
            SplashAdListener adListener = new SplashAdListener(this, 16);
            ConsentManager consentManager = adManager.consentManager;
            PreferenceStore premiumChecker = adManager.premiumChecker;
            NetworkChecker networkChecker = adManager.networkChecker;

            // The listener is installed before any branch, so the close task or the load callback
            // can report back to the splash.
            adManager.listener = adListener;
            // If ads are off, there is no network, the app is purchased or consent is missing, no
            // ad is tried and the close task runs after 2000 ms.
            if (!adsEnabled || !networkChecker.isConnected() || premiumChecker.isAppPurchased() || !consentManager.consentInformation.canRequestAds()) {
                adManager.handler.postDelayed(new AdDelayedCloseTask(adManager, 0), 2000L);
            } else {
                adManager.closing = false;
                adManager.timeoutPending = false;
                try {
                    // Repeats the purchase, network and consent checks. On this path the listener
                    // is notified first and the close comes after 1000 ms instead of 2000.
                    if (premiumChecker.isAppPurchased() || !networkChecker.isConnected() || !consentManager.consentInformation.canRequestAds()) {
                        AdEventListener listener = adManager.listener;
                        if (listener != null) {
                            listener.onAdStateChanged();
                        }
                        adManager.handler.postDelayed(new AdDelayedCloseTask(adManager, 0), 1000L);
                    } else {
                        // An interstitial already loaded is shown at once, after the listener is
                        // notified.
                        if (adManager.interstitialAd != null) {
                            AdEventListener listener2 = adManager.listener;
                            if (listener2 != null) {
                                listener2.onAdStateChanged();
                            }
                            adManager.showPendingAd(true, this);
                        } else if (adManager.canLoad) {
                            adManager.canLoad = false;
                            // Arms a 13-second cancelRunnable unless one is already pending;
                            // onPause removes it again.
                            if (!adManager.timeoutPending && !adManager.timeoutPending) {
                                adManager.timeoutPending = true;
                                adManager.handler.postDelayed(adManager.cancelRunnable, 13000L);
                            }
                            InterstitialAd.load(this, AdUnits.getAdUnitId(this, AdPlacement.SPLASH_INTER), new AdRequest.Builder().build(), new InterstitialLoadCallback(adManager, this));
                        }
                    }
                } catch (Exception e) {
                    AdEventListener listener3 = adManager.listener;
                    if (listener3 != null) {
                        listener3.onAdStateChanged();
                    }
                    adManager.handler.postDelayed(new AdDelayedCloseTask(adManager, 0), 1000L);
                }
            }

        }
    }

    /**
     * Keeps the bar and its label in step; for example, 42 sets the bar to 42 and the text to
     * "42%".
     */
    public final void updateProgress(int progress) {
        getBinding().progressBar.setProgress(progress);
        getBinding().percentText.setText(progress + "%");
    }



    /**
     * Once loading has begun, this marks the manager closing, drops any pending load timeout so it
     * cannot fire while paused, and pauses a running progress animation.
     */
    @Override
    public final void onPause() {
        try {
            if (initialized && !this.paused) {
                InterstitialAdManager adManager = getInterstitialAdManager();
                adManager.closing = true;
                try {
                    adManager.timeoutPending = false;
                    adManager.handler.removeCallbacks(adManager.cancelRunnable);
                } catch (Exception unused) {
                }
                ValueAnimator valueAnimator = this.progressAnimator;
                if (valueAnimator != null && valueAnimator.isRunning()) {
                    valueAnimator.pause();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        try {
            if (initialized && !this.paused) {
                if (!this.animationPaused) {
                    ValueAnimator valueAnimator = this.progressAnimator;
                    if (valueAnimator != null && valueAnimator.isPaused()) {
                        valueAnimator.resume();
                    }
                }
                InterstitialAdManager adManager = getInterstitialAdManager();
                boolean adsEnabled = AdConfig.adsEnabled;
                // After a pause, and only when no ad is on screen, the ad flow is resumed 1000 ms
                // later unless a timeout is pending. Clearing closing first means a second resume
                // without another pause does not schedule it again.
                if (adManager.closing && !AdConfig.adShowing) {
                    adManager.closing = false;
                    if (!adManager.timeoutPending) {
                        adManager.handler.postDelayed(new ResumeAdTask(adManager, this, adsEnabled), 1000L);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Cancels a running progress animation so its updates stop once the activity is gone.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        ValueAnimator valueAnimator = this.progressAnimator;
        if (valueAnimator != null) {
            if (valueAnimator.isRunning()) {
                valueAnimator.cancel();
                return;
            }
        }
    }
}
