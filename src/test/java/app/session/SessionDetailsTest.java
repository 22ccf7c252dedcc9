package app.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

import org.junit.Test;

public class SessionDetailsTest {
    @Test
    public void detailsAndDependenciesCompareByTheirParts() {
        SessionDetails details = new SessionDetails("s1");
        assertEquals(new SessionDetails("s1"), details);
        assertEquals("s1".hashCode(), details.hashCode());
        assertEquals("SessionDetails(sessionId=s1)", details.toString());
        assertThrows(NullPointerException.class, () -> new SessionDetails(null));

        Mutex mutex = MutexKt.Mutex(false);
        Dependency dependency = new Dependency(mutex);
        assertEquals(new Dependency(mutex), dependency);
        assertNotEquals(new Dependency(MutexKt.Mutex(false)), dependency);
        assertEquals(mutex.hashCode() * 31, dependency.hashCode());
    }
}
