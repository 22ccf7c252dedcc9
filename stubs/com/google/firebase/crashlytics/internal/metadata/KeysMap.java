// Stand-in for Firebase Crashlytics' com.google.firebase.crashlytics.internal.metadata.KeysMap (the custom keys of a session).
package com.google.firebase.crashlytics.internal.metadata;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class KeysMap {
    public final Map<String, String> keys = new HashMap<>();

    public synchronized Map<String, String> getKeys() {
        return Collections.unmodifiableMap(new HashMap<>(keys));
    }
}
