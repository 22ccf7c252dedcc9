// Stand-in for Firebase Sessions' FirebaseSessionsDependencies (firebase-sessions is not served).
package com.google.firebase.sessions.api;

import java.util.Collections;

import kotlin.coroutines.Continuation;

public final class FirebaseSessionsDependencies {
    public static final FirebaseSessionsDependencies INSTANCE = new FirebaseSessionsDependencies();

    /** The registered subscribers by name; none are registered here. */
    public Object getRegisteredSubscribers(Continuation continuation) {
        return Collections.emptyMap();
    }
}
