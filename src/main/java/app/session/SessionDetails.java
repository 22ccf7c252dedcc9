package app.session;

import mg.Intrinsics;

import androidx.datastore.preferences.protobuf.d_2;

public final class SessionDetails {
    public final String sessionId;

    public SessionDetails(String sessionId) {
        // The id is checked before it is stored.
        Intrinsics.f(sessionId, "sessionId");
        this.sessionId = sessionId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SessionDetails)) {
            return false;
        }
        SessionDetails sessionDetails = (SessionDetails) other;
        // Equality and the hash depend only on sessionId, so two instances with the same id are
        // interchangeable as map keys.
        return Intrinsics.areEqual(this.sessionId, sessionDetails.sessionId);
    }

    @Override
    public final int hashCode() {
        return this.sessionId.hashCode();
    }

    @Override
    public final String toString() {
        // Produces "SessionDetails(sessionId=...)" with the closing parenthesis appended.
        return d_2.n(new StringBuilder("SessionDetails(sessionId="), this.sessionId, ')');
    }
}
