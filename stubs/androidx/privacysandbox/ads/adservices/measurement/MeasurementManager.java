// Stand-in for androidx.privacysandbox.ads:ads-adservices (not served here): only what the code names.
package androidx.privacysandbox.ads.adservices.measurement;

import android.net.Uri;
import android.view.InputEvent;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** Attribution reporting (the suspend registerSource, as Java sees it). */
public abstract class MeasurementManager {
    public abstract Object registerSource(Uri attributionSource, InputEvent inputEvent, Continuation<? super Unit> continuation);
}
