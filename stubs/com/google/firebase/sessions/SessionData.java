// Stand-in for Firebase Sessions' SessionData (firebase-sessions is not served).
package com.google.firebase.sessions;

public class SessionData {
    public final SessionDetails sessionDetails;

    public SessionData(SessionDetails sessionDetails) {
        this.sessionDetails = sessionDetails;
    }
}
