package ui;

import androidx.lifecycle.a1_2;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import ti.RootKey;

import wi.ScopeNode;

/**
 * Holds the known scope keys and the scopes by id, starting with the root scope.
 */
public final class ScopeStore {
    public static final RootKey ROOT_KEY = new RootKey();

    public final a1_2 lifecycleOwner;
    public final Set scopes;
    public final ConcurrentHashMap scopesByKey;
    public final ScopeNode rootScope;

    public ScopeStore(a1_2 owner) {
        this.lifecycleOwner = owner;
        this.scopes = Collections.newSetFromMap(new ConcurrentHashMap());
        this.scopesByKey = new ConcurrentHashMap();
        // The root scope is registered in both collections before the constructor returns, so
        // lookups by ROOT_KEY or by the id "_root_" succeed from the start.
        this.rootScope = new ScopeNode(ROOT_KEY, "_root_", null, owner, 8);
        this.scopes.add(ROOT_KEY);
        this.scopesByKey.put("_root_", this.rootScope);
    }
}
