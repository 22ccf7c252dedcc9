package app.cache;

import core.ActionFactory;

import org.koin.core.module.Module;

/**
 * The app's dependency module. The module is built and passed to the factory's action before it
 * is published, so readers never see it unprepared.
 */
public abstract class CacheHolder {
    public static final Module appModule;

    static {
        ActionFactory actionFactory = new ActionFactory(8);
        Module module = new Module(false);
        actionFactory.invoke(module);
        appModule = module;
    }
}
