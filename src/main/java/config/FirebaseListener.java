/*
 * Listens for real-time remote config updates. Each update activates the fetched values and, only
 * if activation succeeds, rereads the AdConfig fields through CompletionListener.readAdConfig, the
 * same copy the splash fetch uses.
 */
package config;

import android.app.Activity;

import com.google.firebase.remoteconfig.ConfigUpdate;
import com.google.firebase.remoteconfig.ConfigUpdateListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;

/**
 * Real-time remote config updates: activates the new values and reads AdConfig again.
 */
public final class FirebaseListener implements ConfigUpdateListener {
    public final FirebaseRemoteConfig remoteConfig;
    public final Activity activity;

    public FirebaseListener(FirebaseRemoteConfig remoteConfig, Activity activity) {
        this.remoteConfig = remoteConfig;
        this.activity = activity;
    }

    @Override
    public final void onUpdate(ConfigUpdate configUpdate) {
        // Fetched values are not in force until activate completes, so reading before it would
        // still see the previous set.
        remoteConfig.activate().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                // A failed activation skips the read, and AdConfig keeps its current values.
                CompletionListener.readAdConfig(remoteConfig);
            }
        });
    }

    @Override
    public final void onError(FirebaseRemoteConfigException error) {
        // The values read before stay in force.
    }
}
