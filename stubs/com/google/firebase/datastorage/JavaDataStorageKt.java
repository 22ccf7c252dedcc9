// Stand-in for firebase-common's datastorage.JavaDataStorageKt (Firebase is not served).
package com.google.firebase.datastorage;

import androidx.datastore.preferences.core.Preferences;

public final class JavaDataStorageKt {
    private JavaDataStorageKt() {
    }

    public static <T> T getOrDefault(Preferences preferences, Preferences.Key<T> key, T defaultValue) {
        T value = preferences.get(key);
        return value != null ? value : defaultValue;
    }
}
