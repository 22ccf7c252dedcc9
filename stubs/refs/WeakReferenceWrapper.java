// Stand-in for the IAB Open Measurement SDK's weak reference (weakreference.a), shaded inside the ad SDKs.
package refs;

import java.lang.ref.WeakReference;

public class WeakReferenceWrapper extends WeakReference<Object> {
    public WeakReferenceWrapper(Object referent) {
        super(referent);
    }
}
