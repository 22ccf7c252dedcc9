package config;

import android.app.Activity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import signal.CompletionSignal;

/**
 * Completion of the splash's remote config fetch-and-activate: copies the ad flags and numbers
 * into AdConfig once. On failure AdConfig keeps its in-app values.
 */
public final class CompletionListener implements OnCompleteListener<Boolean> {
    public final FirebaseRemoteConfig remoteConfig;
    public final Activity activity;
    public final CompletionSignal signal;

    public CompletionListener(FirebaseRemoteConfig remoteConfig, Activity activity, CompletionSignal signal) {
        this.remoteConfig = remoteConfig;
        this.activity = activity;
        this.signal = signal;
    }

    @Override
    public final void onComplete(Task<Boolean> task) {
        if (signal.isComplete) {
            return;
        }
        signal.isComplete = true;
        if (task.isSuccessful()) {
            readAdConfig(remoteConfig);
        }
    }

    /**
     * Each remote config key is named after the AdConfig member it sets.
     */
    public static void readAdConfig(FirebaseRemoteConfig rc) {
        AdConfig.adsEnabled = rc.getBoolean("adsEnabled");
        AdConfig.appOpenEnabled = rc.getBoolean("appOpenEnabled");
        AdConfig.exitNativeEnabled = rc.getBoolean("exitNativeEnabled");
        AdConfig.exitNativeStyle = (int) rc.getLong("exitNativeStyle");
        AdConfig.mainNativeEnabled = rc.getBoolean("mainNativeEnabled");
        AdConfig.mainNativeStyle = (int) rc.getLong("mainNativeStyle");
        AdConfig.photoInterEnabled = rc.getBoolean("photoInterEnabled");
        AdConfig.videoInterEnabled = rc.getBoolean("videoInterEnabled");
        AdConfig.audioInterEnabled = rc.getBoolean("audioInterEnabled");
        AdConfig.filesInterEnabled = rc.getBoolean("filesInterEnabled");
        AdConfig.settingBackInterEnabled = rc.getBoolean("settingBackInterEnabled");
        AdConfig.storageNativeEnabled = rc.getBoolean("storageNativeEnabled");
        AdConfig.storageNativePosition = (int) rc.getLong("storageNativePosition");
        AdConfig.storageInterstitialEnabled = rc.getBoolean("storageInterstitialEnabled");
        AdConfig.scanNativeEnabled = rc.getBoolean("scanNativeEnabled");
        AdConfig.scanNativeIndex = (int) rc.getLong("scanNativeIndex");
        AdConfig.interRecoveredFileBackup = rc.getBoolean("interRecoveredFileBackup");
        AdConfig.nativeRecoveredFileEnabled = rc.getBoolean("nativeRecoveredFileEnabled");
        AdConfig.nativeRecoveredFileStyle = (int) rc.getLong("nativeRecoveredFileStyle");
    }
}
