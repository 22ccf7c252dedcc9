/*
 * Checks the script sent to a WebView's open-measurement bridge. The call is wrapped in a check
 * that window.omidBridge exists. String arguments are quoted, numbers and null are written raw,
 * and a JSON object string goes in unquoted. The second test registers a session whose ad session
 * points at a WebView, then follows a device lock and unlock through to setDeviceLockState calls
 * on it.
 */
package app.omid;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import refs.WeakReferenceWrapper;
import sessions.TrackedSession;
import web.AdSession;

@RunWith(RobolectricTestRunner.class)
public class OmidBridgeCallerTest {
    @Test
    public void callsTheBridgeWithQuotedStringsAndPlainJson() {
        WebView webView = new WebView(RuntimeEnvironment.getApplication());
        OmidBridgeCaller.INSTANCE.callOmidBridge(webView, "setState", "foregrounded", 5, "{\"a\":1}", null);
        assertEquals("if(window.omidBridge!==undefined){omidBridge.setState(\"foregrounded\",5,{\"a\":1},null)}",
                shadowOf(webView).getLastEvaluatedJavascript());
        // With no arguments the call is written with empty parentheses.
        OmidBridgeCaller.INSTANCE.callOmidBridge(webView, "finish");
        assertEquals("if(window.omidBridge!==undefined){omidBridge.finish()}",
                shadowOf(webView).getLastEvaluatedJavascript());
    }

    @Test
    public void aLockThenAnUnlockReachTheSessionsWebView() {
        WebView webView = new WebView(RuntimeEnvironment.getApplication());
        TrackedSession session = new TrackedSession();
        session.adSession = new AdSession();
        session.adSession.webViewRef = new WeakReferenceWrapper(webView);
        // The registry is a shared singleton, so the session is removed in finally to keep it out
        // of later tests.
        SessionRegistry.INSTANCE.adSessions.add(session);
        try {
            DeviceLockTracker.INSTANCE.updateLockState(true, false);
            assertEquals("if(window.omidBridge!==undefined){omidBridge.setDeviceLockState(\"locked\")}",
                    shadowOf(webView).getLastEvaluatedJavascript());
            DeviceLockTracker.INSTANCE.updateLockState(false, false);
            assertEquals("if(window.omidBridge!==undefined){omidBridge.setDeviceLockState(\"unlocked\")}",
                    shadowOf(webView).getLastEvaluatedJavascript());
        } finally {
            SessionRegistry.INSTANCE.adSessions.remove(session);
        }
    }
}
