// Stand-in for Firebase Crashlytics' DefaultSettingsJsonTransform: default settings, cached for an hour.
package com.google.firebase.crashlytics.internal.settings;

import com.google.firebase.crashlytics.internal.common.CurrentTimeProvider;

import org.json.JSONObject;

public class DefaultSettingsJsonTransform implements SettingsJsonTransform {
    @Override
    public Settings buildFromJson(CurrentTimeProvider currentTimeProvider, JSONObject json) {
        int cacheDuration = 3600;
        return new Settings(currentTimeProvider.getCurrentTimeMillis() + cacheDuration * 1000L, 3, cacheDuration);
    }
}
