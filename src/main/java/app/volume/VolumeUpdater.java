/*
 * Runnable that publishes a new device volume. It stores the value in the VolumeState reached
 * through the owning TaskWrapper's VolumeObserver, then sends it as a setDeviceVolume bridge call
 * to the web view of every tracked ad session.
 */
package app.volume;

import app.billing.TaskWrapper;
import app.omid.OmidBridgeCaller;
import app.omid.SessionRegistry;
import app.state.VolumeState;
import sessions.TrackedSession;
import web.AdSession;

import android.webkit.WebView;

import java.util.Collections;
import java.util.Iterator;

public final class VolumeUpdater implements Runnable {

    public final TaskWrapper owner;
    public final float volume;

    public VolumeUpdater(TaskWrapper owner, float volume) {
        this.owner = owner;
        this.volume = volume;
    }

    @Override public final void run() {
        // owner.target must be the VolumeObserver this update belongs to, or the cast throws
        // ClassCastException.
        VolumeState state = ((VolumeObserver) owner.target).state;
        float current = state.volume = volume;
        // Falls back to the shared SessionRegistry when the state has none yet.
        if (state.registry == null) {
            state.registry = SessionRegistry.INSTANCE;
        }
        // Pushes the new volume to every tracked session's web view.
        Iterator iterator = Collections.unmodifiableCollection(((SessionRegistry) state.registry).trackedSessions).iterator();
        while (iterator.hasNext()) {
            Object[] args = new Object[2];
            AdSession session = ((TrackedSession) iterator.next()).adSession;
            WebView view = session.getWebView();
            String sessionId = session.sessionId;
            // The bridge arguments are the volume first, then the session id.
            args[0] = current;
            args[1] = sessionId;
            OmidBridgeCaller.INSTANCE.callOmidBridge(view, "setDeviceVolume", args);
        }
    }
}
