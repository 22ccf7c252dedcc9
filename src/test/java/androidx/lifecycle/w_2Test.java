package androidx.lifecycle;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class w_2Test {
    @Test
    public void dispatchHoldsTheLowerStateWhileTheObserverRuns() {
        w_2 observer = new w_2();
        List<Lifecycle.State> seen = new ArrayList<>();
        observer.a = Lifecycle.State.RESUMED;
        observer.b = (owner, event) -> seen.add(observer.a);
        observer.a(null, Lifecycle.Event.ON_PAUSE);
        observer.a(null, Lifecycle.Event.ON_RESUME);
        assertEquals(List.of(Lifecycle.State.STARTED, Lifecycle.State.STARTED), seen);
        assertEquals(Lifecycle.State.RESUMED, observer.a);
    }
}
