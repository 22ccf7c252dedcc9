/*
 * Singleton with two shared session lists, iterated by the lock, foreground and change-time
 * notifiers.
 */
package app.omid;

import java.util.ArrayList;

public final class SessionRegistry {
    public static final SessionRegistry INSTANCE = new SessionRegistry();
    public final ArrayList adSessions = new ArrayList();

    public final ArrayList trackedSessions = new ArrayList();
}
