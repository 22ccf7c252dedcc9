// Stand-in for Firebase Crashlytics' com.google.firebase.crashlytics.internal.metadata.UserMetadata: a session's
// metadata store and its keys maps (SerializeableKeysMap), as the app's copy reads them.
package com.google.firebase.crashlytics.internal.metadata;

import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

public class UserMetadata {
    public final MetaDataStore metaDataStore = new MetaDataStore();
    public final String sessionIdentifier;

    public UserMetadata(String sessionIdentifier) {
        this.sessionIdentifier = sessionIdentifier;
    }

    public static class SerializeableKeysMap {
        public final UserMetadata owner;
        public final AtomicMarkableReference<KeysMap> map = new AtomicMarkableReference<>(new KeysMap(), false);
        public final AtomicReference<Runnable> queuedSerializer = new AtomicReference<>(null);
        public final boolean isInternal;

        public SerializeableKeysMap(UserMetadata owner, boolean isInternal) {
            this.owner = owner;
            this.isInternal = isInternal;
        }
    }
}
