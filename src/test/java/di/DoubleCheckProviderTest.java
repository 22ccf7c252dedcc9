/*
 * Checks that DoubleCheckProvider.of runs its factory once and returns the same instance on every
 * later get. It also checks that passing a provider already returned by of gives back that same
 * object.
 */
package di;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

public class DoubleCheckProviderTest {
    @Test
    public void createsTheValueOnceAndDoesNotWrapTwice() {
        AtomicInteger created = new AtomicInteger();
        ScopedProvider provider = DoubleCheckProvider.of(() -> new StringBuilder("v" + created.incrementAndGet()));
        Object first = provider.get();
        assertSame(first, provider.get());
        assertEquals(1, created.get());
        assertSame(provider, DoubleCheckProvider.of(provider));
    }
}
