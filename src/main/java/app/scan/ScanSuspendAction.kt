package app.scan

import android.net.Uri
import android.util.Log
import android.view.InputEvent
import app.cleaner.DeleteFilesTask
import app.cleaner.DeleteProgress
import app.cleaner.DeleteResult
import app.files.FileItem
import app.junk.JunkUiState
import app.junk.JunkViewModel
import app.progress.ProgressCallback
import app.scan.model.PreferenceWriteAction
import app.scan.model.ScanError
import app.scan.model.ScanOptions
import app.scan.model.ScanResult
import app.scan.model.ScanSuccess
import app.scan.model.ScanningUiState
import app.scan.model.ScanningViewModel
import app.scanner.ScanFilesTask
import app.settings.SettingsRepository
import java.io.File
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger

/**
 * Bodies of several suspend lambdas, picked by [kind]. [index] holds the resume label,
 * except for kind 6 where it is the position of the file being reported.
 */
class ScanSuspendAction : eg.j, lg.p_2<Any?, Any?, Any?> {
    val kind: Int
    val first: Any?
    var second: Any? = null
    var third: Any? = null
    var index: Int = 0

    /**
     * Kind 1 keeps the store in first and the transform in second; create copies both into the new
     * instance.
     */
    constructor(store: a1.i0_2, transform: lg.p_2<Any?, Any?, Any?>, completion: cg.c_2<Any?>?) : super(2, completion) {
        kind = 1
        first = store
        second = transform as eg.j
    }

    constructor(value: Any?, completion: cg.c_2<Any?>?, kind: Int) : super(2, completion) {
        this.kind = kind
        first = value
    }

    constructor(value: Any?, value2: Any?, completion: cg.c_2<Any?>?, kind: Int) : super(2, completion) {
        this.kind = kind
        second = value
        first = value2
    }

    constructor(value: Any?, value2: Any?, value3: Any?, completion: cg.c_2<Any?>?, kind: Int) : super(2, completion) {
        this.kind = kind
        second = value
        third = value2
        first = value3
    }

    constructor(
        callback: lg.l_2<Any?, Any?>,
        index: Int,
        files: List<*>,
        item: FileItem,
        completion: cg.c_2<Any?>?
    ) : super(2, completion) {
        kind = 6
        second = callback
        this.index = index
        third = files
        first = item
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: cg.c_2<*>): cg.c_2<yf.w_2> {
        val continuation = completion as cg.c_2<Any?>
        val action = when (kind) {
            0 -> ScanSuspendAction(first as a1.i0_2, continuation, 0).apply {
                third = value
            }
            1 -> ScanSuspendAction(
                first as a1.i0_2,
                (second as eg.j) as lg.p_2<Any?, Any?, Any?>,
                continuation
            ).apply {
                third = value
            }
            2 -> ScanSuspendAction(first as File, continuation, 2).apply {
                third = value
            }
            3 -> ScanSuspendAction(second as zg.g_2<*>, first as ah.c_2<*>, continuation, 3).apply {
                third = value
            }
            // Kind 4 takes no argument from create, so the value passed in is ignored.
            4 -> ScanSuspendAction(second as b4.a_2, third as Uri, first as InputEvent, continuation, 4)
            5 -> ScanSuspendAction(second as ScanningViewModel, first as ScanOptions, continuation, 5).apply {
                third = value
            }
            6 -> ScanSuspendAction(
                second as lg.l_2<Any?, Any?>,
                index,
                third as List<*>,
                first as FileItem,
                continuation
            )
            7 -> ScanSuspendAction(second as JunkViewModel, third as List<*>, first as ScanOptions, continuation, 7)
            else -> ScanSuspendAction(second as SettingsRepository, third as e1.e_2<*>, first as Long?, continuation, 8)
        }
        return action as cg.c_2<yf.w_2>
    }

    /**
     * Kind 6 always returns Unit regardless of what its body returns; other kinds pass through the
     * body's result, which may be the suspension marker.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        when (kind) {
            6 -> {
                val result = yf.w_2.a
                (create(p1, p2 as cg.c_2<*>) as ScanSuspendAction).invokeSuspend(result)
                result
            }
            else -> (create(p1, p2 as cg.c_2<*>) as ScanSuspendAction).invokeSuspend(
                yf.w_2.a
            )
        }

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(value: Any?): Any? {
        when (kind) {
            0 -> {
                val unit = yf.w_2.a
                val store = first as a1.i0_2
                val suspended = dg.a_2.COROUTINE_SUSPENDED
                val collector: zg.g_2<Any?>
                val state: a1.n1_2
                val emittedData: Boolean
                when (index) {
                    0 -> {
                        yf.a_2.e(value)
                        collector = third as zg.g_2<Any?>
                        third = collector
                        index = 1
                        val current = wg.u_2.v(store.c.q(), a1.p_2(store, null, 2), this)
                        if (current === suspended) return suspended
                        state = current as a1.n1_2
                        emittedData = false
                    }
                    1 -> {
                        collector = third as zg.g_2<Any?>
                        yf.a_2.e(value)
                        state = value as a1.n1_2
                        emittedData = false
                    }
                    2 -> {
                        state = second as a1.e_2
                        collector = third as zg.g_2<Any?>
                        yf.a_2.e(value)
                        emittedData = true
                    }
                    3 -> {
                        yf.a_2.e(value)
                        return unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Skipped when resuming at label 2, because the data has already been emitted and
                // only the update flow remains to be collected.
                if (!emittedData) {
                    if (state is a1.e_2) {
                        third = collector
                        second = state
                        index = 2
                        // The current data is emitted before the update flow is built so the
                        // collector sees the stored value first.
                        if (collector.b(state.b, this) === suspended) return suspended
                    } else {
                        // This state is treated as impossible at this point and reported as an
                        // internal error.
                        if (state is a1.o1) {
                            throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                        }
                        if (state is a1.f1_2) {
                            throw state.b
                        }
                        // This state ends collection with Unit and builds no update flow.
                        if (state is a1.t0_2) {
                            return unit
                        }
                    }
                }
                val updates = store.h.b as zg.b0_2<*>
                val readLambda = a1.p_2(store, null, 0)
                val updatesFlow = y2.b_2(9, readLambda, updates)
                val filterLambda = a1.q_2(2, null, 0)
                val filteredFlow = y2.b_2(12, updatesFlow, filterLambda)
                val stateLambda = a1.r_2(state, null, 0)
                val stateFlow = y2.b_2(11, filteredFlow, stateLambda)
                val wrappedFlow = v5.c_2(stateFlow, 1)
                val completionLambda = a1.s_2(store, null)
                val flow = zg.k_2(wrappedFlow, completionLambda)
                // Fields are cleared before the final collect so the resumed lambda at label 3
                // holds no references to the collector or state.
                third = null
                second = null
                index = 3
                // A collector of this type carries a stored failure that is thrown instead of
                // collecting.
                if (collector is zg.e0_2) {
                    throw collector.a
                }
                val collected = flow.m(collector, this)
                return if (collected === suspended) suspended else unit
            }
            1 -> {
                val store = first as a1.i0_2
                val suspended = dg.a_2.COROUTINE_SUSPENDED
                var outcome: Any?
                if (index != 0) {
                    if (index != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    yf.a_2.e(value)
                    outcome = value
                } else {
                    yf.a_2.e(value)
                    val scope = third as wg.s_2
                    // The deferred acknowledges the update; completing it with null right away
                    // leaves the actual result to come from awaiting it below.
                    val ack = wg.m_2<Any?>(true)
                    ack.F(null)
                    val currentState: a1.n1_2 = store.h.o()
                    val transform = second as eg.j
                    val context = scope.q()
                    val message = a1.v0_2(transform as lg.p_2<Any?, Any?, Any?>, ack, currentState, context)
                    val actor = store.l
                    val sent = (actor.d as yg.c_2<Any?>).j(message)
                    // A closed channel rethrows its cause, or a closed-channel error when it
                    // closed normally.
                    if (sent is yg.h_2) {
                        val cause = sent.a
                        throw cause ?: s1.q_2("Channel was closed normally")
                    }
                    if (sent is yg.i) {
                        throw IllegalStateException("Check failed.")
                    }
                    // Only the sender that moves the counter from 0 starts the consumer coroutine;
                    // later senders rely on that one to drain the queue.
                    if (((actor.e as i5.f_2).b as AtomicInteger).getAndIncrement() == 0) {
                        wg.u_2.n(actor.b as wg.s_2, null, a1.f_2(actor, null, 3), 3)
                    }
                    index = 1
                    // The caller waits here until the consumer completes the deferred with the
                    // transformed result.
                    outcome = ack.U(this)
                    if (outcome === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            2 -> {
                val suspended = dg.a_2.COROUTINE_SUSPENDED
                val scope: yg.q_2<*>
                val disposable: a1.c1_2
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        yf.a_2.e(value)
                        return yf.w_2.a
                    }
                    disposable = second as a1.c1_2
                    scope = third as yg.q_2<*>
                    yf.a_2.e(value)
                } else {
                    yf.a_2.e(value)
                    scope = third as yg.q_2<*>
                    val file = first as File
                    val listener = a1.d1_2(0, file, scope)
                    // The file must have a parent directory; a file at the root throws here.
                    val parentFile = file.parentFile!!
                    val path = parentFile.canonicalFile.path
                    // Observers are shared per canonical directory path under a single lock, so
                    // two files in one directory register on the same observer.
                    synchronized(a1.e1_2.b) {
                        val observers = a1.e1_2.c
                        var observer = observers.get(path)
                        if (observer == null) {
                            observer = a1.e1_2(path)
                            observers.put(path, observer)
                        }
                        val fileObserver = observer as a1.e1_2
                        fileObserver.a.add(listener)
                        // Watching starts only when the first listener is added; later listeners
                        // join an observer that is already watching.
                        if (fileObserver.a.size == 1) {
                            fileObserver.startWatching()
                        }
                    }
                    disposable = a1.c1_2(path, listener)
                    val unit = yf.w_2.a
                    third = scope
                    second = disposable
                    index = 1
                    // Sends Unit once right after registration, before waiting for the channel to
                    // close.
                    if ((scope as yg.p_2<*>).d.b(this, unit) === suspended) return suspended
                }
                val onClose = a1.m0(disposable, 1)
                third = null
                second = null
                index = 2
                // Suspends until the channel closes, then runs the disposable to remove this
                // listener.
                if (a.a_2.d(scope, onClose, this) === suspended) return suspended
                return yf.w_2.a
            }
            3 -> {
                var outcome: Any? = yf.w_2.a
                val suspended = dg.a_2.COROUTINE_SUSPENDED
                if (index != 0) {
                    if (index != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    yf.a_2.e(value)
                } else {
                    yf.a_2.e(value)
                    val scope = third as wg.s_2
                    val collector = second as zg.g_2<Any?>
                    val channel = (first as ah.c_2<*>).d(scope)
                    index = 1
                    // The boolean argument passed as true means the channel is consumed by this
                    // emit call.
                    val emitted = zg.c0_2.e(collector, channel, true, this)
                    if (emitted === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            4 -> {
                val suspended = dg.a_2.COROUTINE_SUSPENDED
                if (index != 0) {
                    if (index != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    yf.a_2.e(value)
                } else {
                    yf.a_2.e(value)
                    val manager = (second as b4.a_2).a
                    val uri = third as Uri
                    val inputEvent = first as InputEvent
                    index = 1
                    if (manager.e(uri, inputEvent, this) === suspended) return suspended
                }
                return yf.w_2.a
            }
            5 -> {
                val viewModel = second as ScanningViewModel
                val uiState = viewModel.state
                val scope = third as wg.s_2
                val suspended = dg.a_2.COROUTINE_SUSPENDED
                if (index != 0 && index != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                if (index == 0) {
                    yf.a_2.e(value)
                    // Compare-and-set loop: the new state is computed from the value just read and
                    // retried until no other writer changed it in between, so concurrent updates
                    // are not lost.
                    while (true) {
                        val current = uiState.c()
                        if (uiState.a(current, (current as ScanningUiState).copy(progress = 0, isScanning = true))) break
                    }
                    // The interval and start time are set once on the first entry only; a resume
                    // with index 1 skips this block and keeps the original start time.
                    viewModel.updateInterval = 200
                    viewModel.startTime = System.currentTimeMillis()
                }
                try {
                    val outcome: Any?
                    if (index == 0) {
                        val useCase = viewModel.scanFilesUseCase
                        val options = first as ScanOptions
                        val callback = ProgressCallback(1, scope, viewModel)
                        // Cleared before suspending because the scope is only needed to build the
                        // progress callback, which is created just above.
                        third = null
                        index = 1
                        val scanner = useCase.scanner
                        // The scan runs in a context other than the caller's, and its result is
                        // either returned directly or delivered later as the resume value.
                        outcome = wg.u_2.v(dh.d_2.c, ScanFilesTask(scanner, options, callback, null), this)
                        if (outcome === suspended) return suspended
                    } else {
                        yf.a_2.e(value)
                        outcome = value
                    }
                    val result = outcome as ScanResult
                    if (result is ScanSuccess) {
                        while (true) {
                            val current = uiState.c()
                            if (uiState.a(
                                    current,
                                    (current as ScanningUiState).copy(
                                        progress = 100,
                                        estimatedTime = "Est. time 00:00",
                                        isScanning = false,
                                        errorMessage = null
                                    )
                                )
                            ) break
                        }
                    } else {
                        // Only ScanSuccess and ScanError are handled; any other result type
                        // throws.
                        if (result !is ScanError) {
                            throw androidx.fragment.app.h0()
                        }
                        while (true) {
                            val current = uiState.c()
                            if (uiState.a(
                                    current,
                                    (current as ScanningUiState).copy(isScanning = false, errorMessage = result.message)
                                )
                            ) break
                        }
                    }
                } catch (cancellation: CancellationException) {
                    Log.e("ScanViewModel", "Scanning was cancelled", cancellation)
                    while (true) {
                        val current = uiState.c()
                        if (uiState.a(
                                current,
                                (current as ScanningUiState).copy(isScanning = false, errorMessage = "Scanning cancelled")
                            )
                        ) break
                    }
                    // Rethrowing keeps cancellation flowing to the parent coroutine after the UI
                    // state is updated.
                    throw cancellation
                } catch (error: Exception) {
                    Log.e("ScanViewModel", "Scanning error", error)
                    while (true) {
                        val current = uiState.c()
                        val message = error.message ?: "Unknown error"
                        if (uiState.a(
                                current,
                                (current as ScanningUiState).copy(isScanning = false, errorMessage = message)
                            )
                        ) break
                    }
                }
                return yf.w_2.a
            }
            6 -> {
                yf.a_2.e(value)
                val callback = second as lg.l_2<Any?, Any?>
                // Reported positions are one-based: index 0 of a 5-item list reports progress 1 of
                // 5.
                val current = index + 1
                val size = (third as List<*>).size
                val path = (first as FileItem).path
                val name = File(path).name
                callback.invoke(DeleteProgress(current, size, name))
                return yf.w_2.a
            }
            7 -> {
                val viewModel = second as JunkViewModel
                val uiState = viewModel.state
                val suspended = dg.a_2.COROUTINE_SUSPENDED
                if (index != 0 && index != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                if (index == 0) {
                    yf.a_2.e(value)
                }
                try {
                    try {
                        val outcome: Any?
                        if (index == 0) {
                            while (true) {
                                val current = uiState.c()
                                if (uiState.a(
                                        current,
                                        (current as JunkUiState).copy(
                                            isDeleting = true,
                                            deletedCount = 0,
                                            totalCount = 0,
                                            progress = 0,
                                            isCompleted = false,
                                            errorMessage = null
                                        )
                                    )
                                ) break
                            }
                            val useCase = viewModel.deleteFilesUseCase
                            val files = third as List<*>
                            val options = first as ScanOptions
                            // Progress is reported against the same file list that is being
                            // deleted.
                            val callback = ProgressCallback(2, viewModel, files)
                            index = 1
                            val deleter = useCase.deleter
                            outcome = wg.u_2.v(dh.d_2.c, DeleteFilesTask(files, deleter, options, callback, null), this)
                            // A suspended call returns here without clearing the busy flag.
                            if (outcome === suspended) return suspended
                        } else {
                            yf.a_2.e(value)
                            outcome = value
                        }
                        JunkViewModel.handleDeleteResult(viewModel, outcome as DeleteResult)
                    } catch (error: Exception) {
                        while (true) {
                            val current = uiState.c()
                            val message = error.message ?: "Unknown error occurred"
                            if (uiState.a(
                                    current,
                                    (current as JunkUiState).copy(isDeleting = false, errorMessage = message)
                                )
                            ) break
                        }
                    }
                } catch (failure: Throwable) {
                    viewModel.isBusy = false
                    throw failure
                }
                // Reached after success or after an absorbed Exception, so the busy flag is
                // cleared on every path that finishes the lambda.
                viewModel.isBusy = false
                return yf.w_2.a
            }
            else -> {
                var outcome: Any? = dg.a_2.COROUTINE_SUSPENDED
                if (index != 0) {
                    if (index != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    yf.a_2.e(value)
                    outcome = value
                } else {
                    yf.a_2.e(value)
                    val dataStore = (second as SettingsRepository).dataStore
                    val key = third as e1.e_2<*>
                    val newValue = first as Long?
                    val writeAction = PreferenceWriteAction(key, newValue, null, 2)
                    index = 1
                    val updated = dataStore.a(e1.c_2(writeAction, null, 1), this)
                    // Keeps the suspension marker when the update suspends, otherwise returns the
                    // update's result.
                    if (updated !== outcome) {
                        outcome = updated
                    }
                }
                return outcome
            }
        }
    }
}
