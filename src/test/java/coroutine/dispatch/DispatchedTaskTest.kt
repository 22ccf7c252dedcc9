@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package coroutine.dispatch

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.internal.DispatchedContinuation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class DispatchedTaskTest {
    private class Probe(override val context: CoroutineContext) : Continuation<Any?> {
        var result: Result<Any?>? = null
        override fun resumeWith(result: Result<Any?>) {
            this.result = result
        }
    }

    // Resume mode 1 is kotlinx's MODE_CANCELLABLE.
    private class Resume(probe: Probe, val state: Any?) : DispatchedTask<Any?>(1) {
        override val delegate: Continuation<Any?> = DispatchedContinuation(Dispatchers.Unconfined, probe)
        var cancelled: CancellationException? = null
        override fun takeState(): Any? = state
        override fun onCancellation(cause: CancellationException?) {
            cancelled = cause
        }
    }

    @Test
    fun runResumesWithTheStateUnlessTheJobIsCancelled() {
        val active = Probe(EmptyCoroutineContext)
        Resume(active, "value").run()
        assertEquals(Result.success("value"), active.result)

        val cancelled = Probe(Job().apply { cancel() })
        val task = Resume(cancelled, "value")
        task.run()
        assertNotNull(task.cancelled)
        assertSame(task.cancelled, cancelled.result!!.exceptionOrNull())
    }
}
