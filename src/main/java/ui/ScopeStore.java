package ui;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.koin.core.Koin;
import org.koin.core.qualifier.StringQualifier;
import org.koin.core.registry.ScopeRegistry;
import org.koin.core.scope.Scope;

/**
 * Holds the known scope keys and the scopes by id, starting with the root scope.
 */
public final class ScopeStore {
    public static final StringQualifier ROOT_KEY = ScopeRegistry.Companion.getRootScopeQualifier();

    public final Koin lifecycleOwner;
    public final Set scopes;
    public final ConcurrentHashMap scopesByKey;
    public final Scope rootScope;

    public ScopeStore(Koin owner) {
        this.lifecycleOwner = owner;
        this.scopes = Collections.newSetFromMap(new ConcurrentHashMap());
        this.scopesByKey = new ConcurrentHashMap();
        // The root scope is registered in both collections before the constructor returns, so
        // lookups by ROOT_KEY or by the id "_root_" succeed from the start.
        // The root scope is created as a root (isRoot true), as the registry does.
        this.rootScope = new Scope(ROOT_KEY, "_root_", true, owner);
        this.scopes.add(ROOT_KEY);
        this.scopesByKey.put("_root_", this.rootScope);
    }
}
