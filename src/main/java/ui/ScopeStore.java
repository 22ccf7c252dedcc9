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

    public final Koin koin;
    public final Set scopeKeys;
    public final ConcurrentHashMap scopesById;
    public final Scope rootScope;

    public ScopeStore(Koin koin) {
        this.koin = koin;
        this.scopeKeys = Collections.newSetFromMap(new ConcurrentHashMap());
        this.scopesById = new ConcurrentHashMap();
        // The root scope is registered in both collections before the constructor returns, so
        // lookups by ROOT_KEY or by the id "_root_" succeed from the start.
        // The root scope is created as a root (isRoot true), as the registry does.
        this.rootScope = new Scope(ROOT_KEY, "_root_", true, koin);
        this.scopeKeys.add(ROOT_KEY);
        this.scopesById.put("_root_", this.rootScope);
    }
}
