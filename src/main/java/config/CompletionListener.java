/*
 * Handles the end of the splash's remote config fetch-and-activate and copies a fixed set of flags
 * and numbers into AdConfig's static fields. The CompletionSignal shared with the caller limits
 * the copy to the first completion that finds it open. readAdConfig is also what FirebaseListener
 * calls after real-time updates, so both paths set the same keys in the same way.
 */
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
        // Once the shared signal is complete, later calls leave AdConfig untouched.
        if (signal.isComplete) {
            return;
        }
        // Marked before the success check, so a failed task also closes the signal and no later
        // call can fill AdConfig in.
        signal.isComplete = true;
        if (task.isSuccessful()) {
            readAdConfig(remoteConfig);
        }
    }

    /**
     * Each remote config key is named after the AdConfig member it sets; a key the config has no
     * value for leaves the member at its in-app value.
     */
    public static void readAdConfig(FirebaseRemoteConfig rc) {
        // Each read passes the field's current value as its fallback. A key with no value
        // therefore keeps whatever the field holds now, which after an earlier read may already be
        // a remote value rather than the in-app default.
        AdConfig.adsEnabled = readBoolean(rc, "adsEnabled", AdConfig.adsEnabled);
        AdConfig.appOpenEnabled = readBoolean(rc, "appOpenEnabled", AdConfig.appOpenEnabled);
        AdConfig.exitNativeEnabled = readBoolean(rc, "exitNativeEnabled", AdConfig.exitNativeEnabled);
        AdConfig.mainNativeEnabled = readBoolean(rc, "mainNativeEnabled", AdConfig.mainNativeEnabled);
        AdConfig.photoInterEnabled = readBoolean(rc, "photoInterEnabled", AdConfig.photoInterEnabled);
        AdConfig.videoInterEnabled = readBoolean(rc, "videoInterEnabled", AdConfig.videoInterEnabled);
        AdConfig.audioInterEnabled = readBoolean(rc, "audioInterEnabled", AdConfig.audioInterEnabled);
        AdConfig.filesInterEnabled = readBoolean(rc, "filesInterEnabled", AdConfig.filesInterEnabled);
        AdConfig.settingBackInterEnabled = readBoolean(rc, "settingBackInterEnabled", AdConfig.settingBackInterEnabled);
        AdConfig.storageNativeEnabled = readBoolean(rc, "storageNativeEnabled", AdConfig.storageNativeEnabled);
        AdConfig.storageInterstitialEnabled = readBoolean(rc, "storageInterstitialEnabled", AdConfig.storageInterstitialEnabled);
        AdConfig.scanNativeEnabled = readBoolean(rc, "scanNativeEnabled", AdConfig.scanNativeEnabled);
        AdConfig.interRecoveredFileBackup = readBoolean(rc, "interRecoveredFileBackup", AdConfig.interRecoveredFileBackup);
        AdConfig.nativeRecoveredFileEnabled = readBoolean(rc, "nativeRecoveredFileEnabled", AdConfig.nativeRecoveredFileEnabled);
        // Numbers come back as long and are cast to int. A remote 3 stays 3, while a value outside
        // int range would wrap.
        AdConfig.exitNativeStyle = readInt(rc, "exitNativeStyle", AdConfig.exitNativeStyle);
        AdConfig.mainNativeStyle = readInt(rc, "mainNativeStyle", AdConfig.mainNativeStyle);
        AdConfig.storageNativePosition = readInt(rc, "storageNativePosition", AdConfig.storageNativePosition);
        AdConfig.scanNativeIndex = readInt(rc, "scanNativeIndex", AdConfig.scanNativeIndex);
        AdConfig.nativeRecoveredFileStyle = readInt(rc, "nativeRecoveredFileStyle", AdConfig.nativeRecoveredFileStyle);
    }

    private static boolean hasValue(FirebaseRemoteConfig rc, String key) {
        // Remote config reports VALUE_SOURCE_STATIC when neither a fetched value nor a default set
        // on the config exists for the key. Any other source, remote or default, counts as a
        // value.
        return rc.getValue(key).getSource() != FirebaseRemoteConfig.VALUE_SOURCE_STATIC;
    }

    private static boolean readBoolean(FirebaseRemoteConfig rc, String key, boolean inAppValue) {
        // Example: photoInterEnabled fetched as "false" sets the flag false, while a key with
        // static source returns inAppValue unchanged.
        return hasValue(rc, key) ? rc.getBoolean(key) : inAppValue;
    }

    private static int readInt(FirebaseRemoteConfig rc, String key, int inAppValue) {
        return hasValue(rc, key) ? (int) rc.getLong(key) : inAppValue;
    }
}
