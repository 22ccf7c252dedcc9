// Stand-in for Firebase Remote Config's com.google.firebase.remoteconfig.ConfigUpdateListener (never called: no server).
package com.google.firebase.remoteconfig;

public interface ConfigUpdateListener {
    void onUpdate(ConfigUpdate configUpdate);

    void onError(FirebaseRemoteConfigException error);
}
