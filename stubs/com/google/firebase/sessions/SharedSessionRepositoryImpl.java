// Stand-in for Firebase Sessions' SharedSessionRepositoryImpl (firebase-sessions is not served).
package com.google.firebase.sessions;

public class SharedSessionRepositoryImpl {
    public enum NotificationType {
        GENERAL,
        FALLBACK
    }

    public SessionData localSessionData;
    public boolean pendingReset;

    /** No session is restarted here. */
    public void reset() {
    }

    /** No subscribers are registered here, so none are notified. */
    public void notifySubscribers(String sessionId, NotificationType type) {
    }
}
