/*
 * Reacts to a foreground or background change by sending setState, with foregrounded or
 * backgrounded plus the session id, to each ad session whose WebView is still referenced. It also
 * reports whether any tracked session's view holds window focus. The two methods read different
 * registry lists: adSessions and trackedSessions.
 */
package app.omid;

import android.view.View;
import android.webkit.WebView;

import java.util.Collections;
import java.util.Iterator;

import refs.WeakReferenceWrapper;
import sessions.TrackedSession;
import tracking.ViewStateCheck;
import web.AdSession;

public final class ForegroundStateNotifier extends ViewStateCheck {
    public static final ForegroundStateNotifier INSTANCE = new ForegroundStateNotifier(1);

    @Override
    public final void onStateChanged(boolean active) {
        Iterator iterator = Collections.unmodifiableCollection(SessionRegistry.INSTANCE.adSessions).iterator();

        while(iterator.hasNext()) {
            TrackedSession session = (TrackedSession)iterator.next();
            AdSession adSession = session.adSession;
            // A cleared weak reference means the WebView is gone, so that session is skipped.
            Object referencedView = ((WeakReferenceWrapper) adSession.webViewRef).get();
            if (referencedView != null) {
                String state;
                if (active) {
                    state = "foregrounded";
                } else {
                    state = "backgrounded";
                }

                WebView webView = adSession.getWebView();
                OmidBridgeCaller.INSTANCE.callOmidBridge(webView, "setState", state, adSession.sessionId);
            }
        }

    }

    /**
     * Returns true at the first tracked view with window focus; collected views and an empty list
     * give false.
     */
    @Override
    public final boolean hasFocusedView() {
        for (Object element : Collections.unmodifiableCollection(SessionRegistry.INSTANCE.trackedSessions)) {
            TrackedSession session = (TrackedSession) element;
            View view = (View) session.viewRef.get();
            if (view != null && view.hasWindowFocus()) {
                return true;
            }
        }
        return false;
    }

    /**
     * The mode is passed unchanged to ViewStateCheck.
     */
    public ForegroundStateNotifier(int mode) {
        super(mode);
    }
}
