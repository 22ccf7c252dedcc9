/*
 * Checks that closing a handle removes the Koin scope stored under its key from the store's map. A
 * key with no entry changes nothing, and the root scope, held under _root_ from construction, is
 * still there afterwards.
 */
package app.viewmodel.internal;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.koin.core.Koin;
import org.koin.core.qualifier.StringQualifier;
import org.koin.core.scope.Scope;

import ui.ScopeStore;

public class CacheEntryHandleTest {
    @Test
    public void closeDropsTheScopeRegisteredUnderItsKey() {
        Koin koin = new Koin();
        ScopeStore store = new ScopeStore(koin);
        store.scopesById.put("vm-1", new Scope(new StringQualifier("vm"), "vm-1", false, koin));
        new CacheEntryHandle("vm-1", store).close();
        assertFalse(store.scopesById.containsKey("vm-1"));
        // An unknown key leaves the store as it is.
        new CacheEntryHandle("missing", store).close();
        assertTrue(store.scopesById.containsKey("_root_"));
    }
}
