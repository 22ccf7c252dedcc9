// Stand-in for Firebase Crashlytics' com.google.firebase.crashlytics.internal.metadata.MetaDataStore: nothing is written.
package com.google.firebase.crashlytics.internal.metadata;

import java.util.Map;

public class MetaDataStore {
    /**
     * Writes nothing, where Crashlytics persists the keys to a file.
     */
    public void writeKeyData(String sessionId, Map<String, String> keyData, boolean isInternal) {
    }
}
