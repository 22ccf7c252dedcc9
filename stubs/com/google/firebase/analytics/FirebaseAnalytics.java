// Stand-in for Firebase Analytics' com.google.firebase.analytics.FirebaseAnalytics: each event is written to logcat.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {
    private static final String TAG = "FirebaseAnalytics";
    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        // Only writes to logcat; Firebase Analytics queues the event for upload.
        Log.i(TAG, "event " + name + (params == null || params.isEmpty() ? "" : " " + params));
    }

    public void setUserProperty(String name, String value) {
        Log.i(TAG, "user property " + name + "=" + value);
    }

    public void setAnalyticsCollectionEnabled(boolean enabled) {
    }
}
