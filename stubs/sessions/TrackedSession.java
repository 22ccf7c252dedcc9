// Stand-in for the IAB Open Measurement SDK's AdSession implementation, shaded inside the ad SDKs.
package sessions;

import java.lang.ref.WeakReference;

import web.AdSession;

public class TrackedSession {
    public AdSession adSession;
    public WeakReference viewRef = new WeakReference(null);
}
