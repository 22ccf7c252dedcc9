/*
 * Provides one process-wide coroutine scope, created when the class is first loaded, that runs its
 * work on the IO dispatcher.
 */
package app.scan.model;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

public abstract class ScanScopes {

    public static final CoroutineScope scope;

    static {
        // This is a plain Job with no parent, so a child that fails cancels the whole scope and
        // all of its other children.
        Job job = JobKt.Job(null);
        CoroutineDispatcher io = Dispatchers.getIO();
        scope = CoroutineScopeKt.CoroutineScope(job.plus(Dispatchers.getIO()));
    }
}
