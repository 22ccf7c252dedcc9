// Stand-in for Firebase Sessions' SessionDetails (firebase-sessions is not served).
package com.google.firebase.sessions;

public class SessionDetails {
    public final String sessionId;

    public SessionDetails(String sessionId) {
        this.sessionId = sessionId;
    }
}
