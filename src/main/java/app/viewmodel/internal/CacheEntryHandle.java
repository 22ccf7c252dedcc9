package app.viewmodel.internal;

import androidx.datastore.preferences.protobuf.d_2;
import androidx.lifecycle.a1_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

import closing.ScopeCloseable;
import instances.ScopeRegistry;
import ui.ScopeStore;
import nodes.ScopeNode;

/**
 * Handle that, on close, drops the scope registered under its key from the store's scope map.
 */
public final class CacheEntryHandle implements AutoCloseable {
    public final String key;
    public final a1_2 store;

    public CacheEntryHandle(String key, a1_2 store) {
        this.key = key;
        this.store = store;
    }

    @Override // java.lang.AutoCloseable
    public final void close() {
        ScopeStore scopeStore = (ScopeStore) this.store.d;
        ConcurrentHashMap scopeMap = scopeStore.scopes;
        ScopeNode node = (ScopeNode) scopeMap.get(this.key);
        // If no scope is registered under the key, close does nothing.
        if (node != null) {
            ScopeRegistry registry = (ScopeRegistry) scopeStore.owner.registry;
            ScopeCloseable[] closeables = (ScopeCloseable[]) ((ConcurrentHashMap) registry.entries).values().toArray(new ScopeCloseable[0]);
            ArrayList pending = new ArrayList();
            // No closeable is collected into the pending list
            for (ScopeCloseable closeable : closeables) {}
            Iterator iterator = pending.iterator();
            if (iterator.hasNext()) {
                throw d_2.h(iterator);
            }
            // The entry is removed under the node's own id, not under the key used to find it.
            scopeMap.remove(node.id);
            return;
        }
    }
}
