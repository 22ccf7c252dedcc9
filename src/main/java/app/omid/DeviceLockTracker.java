/*
 * Tracks the keyguard and screen lock flags. When the combined locked state flips, it sends
 * setDeviceLockState with locked or unlocked to each registered ad session whose WebView is still
 * referenced.
 */
package app.omid;

import android.webkit.WebView;

import java.lang.ref.WeakReference;
import java.util.Collections;

import refs.WeakReferenceWrapper;
import sessions.TrackedSession;
import web.AdSession;

public final class DeviceLockTracker {
    public static final DeviceLockTracker INSTANCE = new DeviceLockTracker();
    public boolean keyguardLocked = false;
    public boolean screenLocked = false;
    public WeakReference viewRef;

    public final void updateLockState(boolean isKeyguardLocked, boolean isScreenLocked) {
        // Either flag counts as locked, so going from keyguard-only to screen-only keeps the state
        // locked and sends nothing.
        final boolean isLocked = isKeyguardLocked || isScreenLocked;
        final boolean isPreviouslyLocked = screenLocked || keyguardLocked;
        // Only a change of the combined state notifies sessions; every call stores the flags for
        // the next comparison.
        if (isLocked != isPreviouslyLocked) {
            for (Object element : Collections.unmodifiableCollection(SessionRegistry.INSTANCE.adSessions)) {
                TrackedSession session = (TrackedSession) element;
                AdSession adSession = session.adSession;
                String lockState = isLocked ? "locked" : "unlocked";
                // Skips sessions whose WebView has been collected, so the bridge is only called on
                // live views.
                Object referencedView = ((WeakReferenceWrapper) adSession.webViewRef).get();
                if (referencedView != null) {
                    WebView webView = adSession.getWebView();
                    OmidBridgeCaller.INSTANCE.callOmidBridge(webView, "setDeviceLockState", lockState);
                }
            }
        }
        keyguardLocked = isKeyguardLocked;
        screenLocked = isScreenLocked;
    }
}
