package app.viewmodel.internal;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.koin.core.registry.InstanceRegistry;
import org.koin.core.scope.Scope;
import ui.ScopeStore;

/**
 * Handle that, on close, drops the scope registered under its key from the store's scope map.
 */
public final class CacheEntryHandle implements AutoCloseable {
    public final String key;
    public final ScopeStore store;

    public CacheEntryHandle(String key, ScopeStore store) {
        this.key = key;
        this.store = store;
    }

    @Override // java.lang.AutoCloseable
    public final void close() {
        ScopeStore scopeStore = this.store;
        // The scopes by id are scopesById; scopeKeys is the set of scope qualifiers.
        ConcurrentHashMap scopeMap = scopeStore.scopesById;
        Scope scope = (Scope) scopeMap.get(this.key);
        // If no scope is registered under the key, close does nothing.
        if (scope != null) {
            InstanceRegistry registry = scopeStore.koin.getInstanceRegistry();
            Object[] closeables = ((Map) registry.getInstances()).values().toArray();
            ArrayList pending = new ArrayList();
            // No closeable is collected into the pending list
            for (Object closeable : closeables) {}
            Iterator iterator = pending.iterator();
            if (iterator.hasNext()) {
                iterator.next();
                throw new ClassCastException();
            }
            // The entry is removed under the scope's own id, not under the key used to find it.
            scopeMap.remove(scope.getId());
            return;
        }
    }
}
