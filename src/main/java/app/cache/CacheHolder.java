package app.cache;

import core.ActionFactory;

import store.CacheStore;

/**
 * The shared store is built and passed to the factory's action before it is published, so readers
 * never see it unprepared.
 */
public abstract class CacheHolder {
    public static final CacheStore sharedCache;

    static {
        ActionFactory actionFactory = new ActionFactory(8);
        CacheStore cacheStore = new CacheStore();
        actionFactory.invoke(cacheStore);
        sharedCache = cacheStore;
    }
}
