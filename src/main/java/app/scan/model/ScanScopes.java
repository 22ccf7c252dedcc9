package app.scan.model;

import contexts.ContextCombiner;

import coroutines.DispatcherProvider;
import coroutines.JobProvider;
import coroutines.ScopeFactory;

import app.coroutine.worker.DispatcherHolder;
import app.coroutine.worker.IoDispatcher;

import scopes.ScanScope;

/**
 * Shared app-wide scope on the IO dispatcher. The value read into io is unused, and only
 * IoDispatcher.INSTANCE takes effect.
 */
public abstract class ScanScopes {

    public static final ScanScope scope;

    static {
        // A fresh job gives the scope its own parent, so cancelling it stops only work started
        // here.
        JobProvider job = new JobProvider();
        DispatcherHolder io = DispatcherProvider.dispatcher;
        scope = ScopeFactory.createScope(ContextCombiner.combine(job, IoDispatcher.INSTANCE));
    }
}
