package com.ralravio.datarecovery.azt.core.di;

import android.app.Activity;
import config.AdConfig;
import android.app.Application;
import android.os.Bundle;

import org.koin.android.ext.koin.KoinExtKt;
import org.koin.core.context.DefaultContextExtKt;

import ads.interstitial.AppOpenAdManager;
import app.cache.CacheHolder;
import app.scan.model.ViewModelFactory;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

/**
 * The application: starts the dependency container with the app's module and keeps what the
 * app-open ad needs (the activity in front, the observer flag and the skip flag).
 */
public final class RalraVioApplication extends Application implements Application.ActivityLifecycleCallbacks {
    /**
     * Set in onCreate, so it is null until the application has been created.
     */
    public static RalraVioApplication instance;

    public Activity currentActivity;
    public boolean isAppOpenObserverAdded;
    // Set when the user leaves for a system screen, so that the return shows no app-open ad.
    public boolean skipAppOpenAd;
    /**
     * Built on the first getAppOpenAdManager call, not during onCreate.
     */
    private final Lazy appOpenAdManager = LazyKt.lazy(new ViewModelFactory(this, 6));

    public final AppOpenAdManager getAppOpenAdManager() {
        return (AppOpenAdManager) appOpenAdManager.getValue();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // One Application per process; a container left by an earlier instance in the same
        // process (a test runner makes one per test) is replaced, not started twice.
        DefaultContextExtKt.stopKoin();
        DefaultContextExtKt.startKoin(koinApplication -> {
            KoinExtKt.androidContext(koinApplication, this);
            koinApplication.modules(CacheHolder.appModule);
            return Unit.INSTANCE;
        });
        // Registered on itself, so from here on every activity start and resume updates
        // currentActivity.
        registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Set on start as well as on resume, so a started activity is current before it resumes.
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
        // Cleared on every resume; the next pause of any activity sets it again.
        AdConfig.isAppInPause = false;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // A screen's result that arrives while it is paused waits for its onResume (the cleaner's).
        AdConfig.isAppInPause = true;
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Only the current activity is cleared; if a newer screen has already started, that newer
        // screen stays current.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }
}
