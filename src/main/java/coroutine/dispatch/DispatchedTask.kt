// The task, the dispatched continuation and the resume helpers are internal to kotlinx-coroutines.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package coroutine.dispatch

import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.CoroutinesInternalError
import kotlinx.coroutines.Job
import kotlinx.coroutines.handleCoroutineException
import kotlinx.coroutines.internal.DispatchedContinuation
import kotlinx.coroutines.isCancellableMode
import kotlinx.coroutines.scheduling.Task
import kotlinx.coroutines.withContinuationContext
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Work item that a scheduler runs to resume the wrapped continuation with a state supplied by the
 * subclass. resumeMode decides whether an inactive Job turns a successful result into a
 * cancellation.
 */
internal abstract class DispatchedTask<in T>(@JvmField var resumeMode: Int) : Task() {
    internal abstract val delegate: Continuation<T>

    /**
     * Supplies the result to resume with; run calls it once per execution, before any cancellation
     * check.
     */
    internal abstract fun takeState(): Any?

    @Suppress("UNCHECKED_CAST")
    internal open fun <T> getSuccessfulResult(state: Any?): T = state as T

    /**
     * A CompletedExceptionally state yields its cause, and any other state counts as a success.
     */
    internal open fun getExceptionalResult(state: Any?): Throwable? {
        return if (state is CompletedExceptionally) state.cause else null
    }

    final override fun run() {
        try {
            val delegate = delegate as DispatchedContinuation<T>
            val continuation = delegate.continuation
            // Installs the continuation's thread context for the resume and restores it afterwards
            withContinuationContext(continuation, delegate.countOrElement) {
                val context = continuation.context
                val state = takeState() // NOTE: Must take state in any case, even if cancelled
                val cause = getExceptionalResult(state)

                // Only a successful result in cancellable mode looks up the Job, so an exceptional
                // result is delivered unchanged.
                val job = if (cause == null && resumeMode.isCancellableMode) context[Job] else null

                // If the Job is no longer active, the taken value is dropped: onCancellation runs
                // first, then the continuation resumes with the Job's cancellation exception.
                if (job != null && !job.isActive) {
                    val cause = job.getCancellationException()
                    onCancellation(cause)
                    continuation.resumeWithException(cause)
                } else {
                    if (cause != null) continuation.resumeWithException(cause)
                    else continuation.resume(getSuccessfulResult(state))
                }
            }
        } catch (e: DispatchException) {
            // A failure raised while dispatching is passed to the context's exception handler
            // using its cause.
            handleCoroutineException(delegate.context, e.cause)
        } catch (t: Throwable) {
            // Any other throwable that escapes the resume is wrapped as an internal coroutines
            // error.
            handleFatalException(t)
        }
    }

    /**
     * Subclass hook that run calls before resuming a cancelled continuation; by default it does
     * nothing.
     */
    open fun onCancellation(cause: CancellationException?) {}

    fun handleFatalException(exception: Throwable) {
        val reason = CoroutinesInternalError(
            "Fatal exception in coroutines machinery for $this. " +
                "Please read KDoc to 'handleFatalException' method and report this incident to maintainers",
            exception
        )

        // The wrapped error goes to the exception handling of the delegate's context rather than
        // being rethrown from run.
        handleCoroutineException(this.delegate.context, reason)
    }
}
