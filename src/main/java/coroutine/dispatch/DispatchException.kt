package coroutine.dispatch

/**
 * Wraps a failure of the dispatcher while it dispatched a task; DispatchedTask hands only the
 * cause to the context's exception handler.
 */
internal class DispatchException(override val cause: Throwable) :
    Exception("Coroutine dispatcher threw an exception", cause)
