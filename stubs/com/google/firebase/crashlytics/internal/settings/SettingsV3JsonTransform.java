// Stand-in for Firebase Crashlytics' SettingsV3JsonTransform: reads the settings' cache duration.
package com.google.firebase.crashlytics.internal.settings;

import com.google.firebase.crashlytics.internal.common.CurrentTimeProvider;

import org.json.JSONObject;

public class SettingsV3JsonTransform implements SettingsJsonTransform {
    @Override
    public Settings buildFromJson(CurrentTimeProvider currentTimeProvider, JSONObject json) {
        int cacheDuration = json.optInt("cache_duration", 3600);
        long expiresAtMillis = json.has("expires_at")
                ? json.optLong("expires_at")
                : currentTimeProvider.getCurrentTimeMillis() + cacheDuration * 1000L;
        return new Settings(expiresAtMillis, 3, cacheDuration);
    }
}
