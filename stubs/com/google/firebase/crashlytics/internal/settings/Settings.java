// Stand-in for Firebase Crashlytics' com.google.firebase.crashlytics.internal.settings.Settings (when the cached
// settings expire, and their version).
package com.google.firebase.crashlytics.internal.settings;

public class Settings {
    public final long expiresAtMillis;
    public final int settingsVersion;
    public final int cacheDuration;

    public Settings(long expiresAtMillis, int settingsVersion, int cacheDuration) {
        this.expiresAtMillis = expiresAtMillis;
        this.settingsVersion = settingsVersion;
        this.cacheDuration = cacheDuration;
    }
}
