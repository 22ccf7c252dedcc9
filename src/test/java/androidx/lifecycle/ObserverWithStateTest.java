/*
 * Checks that ObserverWithState.dispatchEvent exposes the lower of its current and target states
 * while the observer runs, and stores the target afterwards.
 */
package androidx.lifecycle;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class ObserverWithStateTest {
    @Test
    public void dispatchHoldsTheLowerStateWhileTheObserverRuns() {
        ObserverWithState observer = new ObserverWithState();
        List<Lifecycle.State> seen = new ArrayList<>();
        observer.state = Lifecycle.State.RESUMED;
        observer.lifecycleObserver = (owner, event) -> seen.add(observer.state);
        // ON_PAUSE from RESUMED targets STARTED, the lower state; ON_RESUME from STARTED targets
        // RESUMED, but STARTED is the lower state and is what the observer sees.
        observer.dispatchEvent(null, Lifecycle.Event.ON_PAUSE);
        observer.dispatchEvent(null, Lifecycle.Event.ON_RESUME);
        assertEquals(List.of(Lifecycle.State.STARTED, Lifecycle.State.STARTED), seen);
        assertEquals(Lifecycle.State.RESUMED, observer.state);
    }
}
