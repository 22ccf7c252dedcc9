/*
 * Records when the app switches into the active state. If hasActiveSessions is set, it also gives
 * each tracked session's ad session its own copy of that time. The singleton is built in the
 * static block with a fresh clock and a ViewStateCheck handler.
 */
package app.omid;

import java.util.Collections;
import java.util.Date;
import java.util.Iterator;

import sessions.TrackedSession;
import timing.SessionClock;
import tracking.ViewStateCheck;
import web.AdSession;

public final class SessionStateNotifier implements StateListener {
    public static final SessionStateNotifier INSTANCE;

    static {
        ViewStateCheck stateCheck = new ViewStateCheck(1);
        SessionStateNotifier notifier = new SessionStateNotifier();
        notifier.clock = new SessionClock();
        notifier.handler = stateCheck;
        INSTANCE = notifier;
    }

    /**
     * Must be true for new change times to reach sessions; the time is still recorded when it is
     * false.
     */
    public boolean hasActiveSessions;
    public boolean foreground;
    public ViewStateCheck handler;
    public Date lastChangeTime;
    public SessionClock clock;

    @Override
    public final void onStateChanged(boolean active) {
        // Only a switch into the active state records a new change time
        if (active && !this.foreground) {
            Date now = new Date();
            Date previous = this.lastChangeTime;
            // A new time replaces the old one only if it is strictly later, so two activations
            // within the same millisecond keep the first time.
            if (previous == null || now.after(previous)) {
                this.lastChangeTime = now;
                Object copy;
                if (this.hasActiveSessions) {
                    Object element;
                    for (Iterator iterator = Collections.unmodifiableCollection(SessionRegistry.INSTANCE.trackedSessions).iterator(); iterator.hasNext();) {
                        element = iterator.next();
                        TrackedSession session = (TrackedSession)element;
                        AdSession adSession = session.adSession;
                        Date changeTime = this.lastChangeTime;
                        if (changeTime != null) {
                            // Each session gets its own clone, so changing one session's Date
                            // cannot alter the notifier's Date or another session's.
                            copy = (Date)changeTime.clone();
                        } else {
                            copy = null;
                        }

                        adSession.setLastChangeTime((Date)copy);
                    }
                }
            }
        }

        // Stored on every call, so calls of true then true update only once, and a false in
        // between re-arms it.
        this.foreground = active;
    }
}
