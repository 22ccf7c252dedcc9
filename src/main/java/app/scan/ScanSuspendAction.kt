@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")
@file:OptIn(InternalCoroutinesApi::class)

package app.scan

import android.net.Uri
import android.util.Log
import android.view.InputEvent
import androidx.datastore.core.Data
import androidx.datastore.core.DataStoreImpl
import androidx.datastore.core.Final
import androidx.datastore.core.Message
import androidx.datastore.core.MulticastFileObserver
import androidx.datastore.core.ReadException
import androidx.datastore.core.State as DataStoreState
import androidx.datastore.core.UnInitialized
import androidx.datastore.preferences.core.MutablePreferences
import androidx.privacysandbox.ads.adservices.java.measurement.MeasurementManagerFutures
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.heartbeat.StateUpdater
import app.media2.FileScanCoroutine
import app.mediapicker.PlayerViewModel
import app.mediapicker.RecoverFilesTask
import app.mediapicker.RecoverResult
import app.mediapicker.RecoverState
import app.scan.model.MediaType
import app.scan.model.ScanError
import app.scan.model.ScanResult
import app.scan.model.ScanSuccess
import app.scan.model.ScanUpdateLambda
import app.scan.model.ScanningUiState
import app.scan.model.ScanningViewModel
import java.io.File
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import kotlinx.coroutines.CompletableDeferredImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.ThrowingCollector
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import media.MediaFile
import recoverevents.RecoverProgress

/**
 * Bodies of several suspend lambdas, picked by [kind]. [index] holds the resume label,
 * except for kind 6 where it is the position of the file being reported.
 */
class ScanSuspendAction : SuspendLambda, Function2<Any?, Any?, Any?> {
    val kind: Int
    val first: Any?
    var second: Any? = null
    var third: Any? = null
    var index: Int = 0

    /**
     * Kind 1 keeps the store in first and the transform in second; create copies both into the new
     * instance.
     */
    constructor(store: DataStoreImpl<Any?>, transform: Function2<Any?, Any?, Any?>, completion: Continuation<Any?>?) : super(2, completion) {
        kind = 1
        first = store
        second = transform as SuspendLambda
    }

    constructor(value: Any?, completion: Continuation<Any?>?, kind: Int) : super(2, completion) {
        this.kind = kind
        first = value
    }

    constructor(value: Any?, value2: Any?, completion: Continuation<Any?>?, kind: Int) : super(2, completion) {
        this.kind = kind
        second = value
        first = value2
    }

    constructor(value: Any?, value2: Any?, value3: Any?, completion: Continuation<Any?>?, kind: Int) : super(2, completion) {
        this.kind = kind
        second = value
        third = value2
        first = value3
    }

    constructor(
        callback: Function1<Any?, Any?>,
        index: Int,
        files: List<*>,
        item: MediaFile,
        completion: Continuation<Any?>?
    ) : super(2, completion) {
        kind = 6
        second = callback
        this.index = index
        third = files
        first = item
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        val action = when (kind) {
            0 -> ScanSuspendAction(first as DataStoreImpl<Any?>, continuation, 0).apply {
                third = value
            }
            1 -> ScanSuspendAction(
                first as DataStoreImpl<Any?>,
                (second as SuspendLambda) as Function2<Any?, Any?, Any?>,
                continuation
            ).apply {
                third = value
            }
            2 -> ScanSuspendAction(first as File, continuation, 2).apply {
                third = value
            }
            3 -> ScanSuspendAction(second as FlowCollector<*>, first as ChannelFlow<*>, continuation, 3).apply {
                third = value
            }
            // Kind 4 takes no argument from create, so the value passed in is ignored.
            4 -> ScanSuspendAction(second as MeasurementManagerFutures.Api33Ext5JavaImpl, third as Uri, first as InputEvent, continuation, 4)
            5 -> ScanSuspendAction(second as ScanningViewModel, first as MediaType, continuation, 5).apply {
                third = value
            }
            6 -> ScanSuspendAction(
                second as Function1<Any?, Any?>,
                index,
                third as List<*>,
                first as MediaFile,
                continuation
            )
            7 -> ScanSuspendAction(second as PlayerViewModel, third as List<*>, first as MediaType, continuation, 7)
            else -> ScanSuspendAction(second as app.settings.SettingsRepository, third as Preferences.Key<*>, first as Long?, continuation, 8)
        }
        return action as Continuation<Unit>
    }

    /**
     * Kind 6 always returns Unit regardless of what its body returns; other kinds pass through the
     * body's result, which may be the suspension marker.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        when (kind) {
            6 -> {
                val result = Unit
                (create(p1, p2 as Continuation<*>) as ScanSuspendAction).invokeSuspend(Result.success(result))
                result
            }
            else -> (create(p1, p2 as Continuation<*>) as ScanSuspendAction).invokeSuspend(
                Result.success(Unit)
            )
        }

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(value: Result<Any?>): Any? {
        when (kind) {
            0 -> {
                val unit = Unit
                val store = first as DataStoreImpl<Any?>
                val suspended = COROUTINE_SUSPENDED
                val collector: FlowCollector<Any?>
                val state: DataStoreState<Any?>
                val emittedData: Boolean
                when (index) {
                    0 -> {
                        value.throwOnFailure()
                        collector = third as FlowCollector<Any?>
                        third = collector
                        index = 1
                        val current = suspend { withContext(store.scope.coroutineContext) { store.readState(false) } }
                            .startCoroutineUninterceptedOrReturn(this)
                        if (current === suspended) return suspended
                        state = current as DataStoreState<Any?>
                        emittedData = false
                    }
                    1 -> {
                        collector = third as FlowCollector<Any?>
                        value.throwOnFailure()
                        state = value.getOrNull() as DataStoreState<Any?>
                        emittedData = false
                    }
                    2 -> {
                        state = second as Data<Any?>
                        collector = third as FlowCollector<Any?>
                        value.throwOnFailure()
                        emittedData = true
                    }
                    3 -> {
                        value.throwOnFailure()
                        return unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Skipped when resuming at label 2, because the data has already been emitted and
                // only the update flow remains to be collected.
                if (!emittedData) {
                    if (state is Data<Any?>) {
                        third = collector
                        second = state
                        index = 2
                        // The current data is emitted before the update flow is built so the
                        // collector sees the stored value first.
                        if (suspend { collector.emit(state.value) }.startCoroutineUninterceptedOrReturn(this) === suspended) return suspended
                    } else {
                        // This state is treated as impossible at this point and reported as an
                        // internal error.
                        if (state is UnInitialized) {
                            throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                        }
                        if (state is ReadException<Any?>) {
                            throw state.readException
                        }
                        // This state ends collection with Unit and builds no update flow.
                        if (state is Final<Any?>) {
                            return unit
                        }
                    }
                }
                val updates = store.inMemoryCache.cachedValue as MutableStateFlow<DataStoreState<Any?>>
                val readLambda: suspend FlowCollector<DataStoreState<Any?>>.() -> Unit = { store.readAndInitOrPropagateAndThrowFailure() }
                val updatesFlow = updates.onStart(readLambda)
                val filterLambda: suspend (DataStoreState<Any?>) -> Boolean = { it !is Final<Any?> }
                val filteredFlow = updatesFlow.takeWhile(filterLambda)
                val stateLambda: suspend (DataStoreState<Any?>) -> Boolean = { it is Data<Any?> && it.version <= state.version }
                val stateFlow = filteredFlow.dropWhile(stateLambda)
                val wrappedFlow = stateFlow.map {
                    when (it) {
                        is ReadException<Any?> -> throw it.readException
                        is Data<Any?> -> it.value
                        else -> throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                    }
                }
                val completionLambda: suspend FlowCollector<Any?>.(Throwable?) -> Unit = { }
                val flow = wrappedFlow.onCompletion(completionLambda)
                // Fields are cleared before the final collect so the resumed lambda at label 3
                // holds no references to the collector or state.
                third = null
                second = null
                index = 3
                // A collector of this type carries a stored failure that is thrown instead of
                // collecting.
                if (collector is ThrowingCollector) {
                    throw collector.e
                }
                val collected = suspend { flow.collect(collector) }.startCoroutineUninterceptedOrReturn(this)
                return if (collected === suspended) suspended else unit
            }
            1 -> {
                val store = first as DataStoreImpl<Any?>
                val suspended = COROUTINE_SUSPENDED
                var outcome: Any?
                if (index != 0) {
                    if (index != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    value.throwOnFailure()
                    outcome = value.getOrNull()
                } else {
                    value.throwOnFailure()
                    val scope = third as CoroutineScope
                    // The deferred acknowledges the update; completing it with null right away
                    // leaves the actual result to come from awaiting it below.
                    val ack = CompletableDeferredImpl<Any?>(true)
                    ack.initParentJob(null)
                    val currentState: DataStoreState<Any?> = store.inMemoryCache.currentState
                    val transform = second as SuspendLambda
                    val context = scope.coroutineContext
                    val message = Message.Update(transform as Function2<Any?, Continuation<Any?>, Any?>, ack, currentState, context)
                    val actor = store.writeActor
                    val sent = actor.messageQueue.trySend(message).holder
                    // A closed channel rethrows its cause, or a closed-channel error when it
                    // closed normally.
                    if (sent is ChannelResult.Closed) {
                        val cause = sent.cause
                        throw cause ?: ClosedSendChannelException("Channel was closed normally")
                    }
                    if (sent is ChannelResult.Failed) {
                        throw IllegalStateException("Check failed.")
                    }
                    // Only the sender that moves the counter from 0 starts the consumer coroutine;
                    // later senders rely on that one to drain the queue.
                    if (actor.remainingMessages.getAndIncrement() == 0) {
                        actor.scope.launch {
                            check(actor.remainingMessages.get() > 0)
                            do {
                                actor.scope.ensureActive()
                                actor.consumeMessage.invoke(actor.messageQueue.receive())
                            } while (actor.remainingMessages.decrementAndGet() != 0)
                        }
                    }
                    index = 1
                    // The caller waits here until the consumer completes the deferred with the
                    // transformed result.
                    outcome = suspend { ack.await() }.startCoroutineUninterceptedOrReturn(this)
                    if (outcome === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            2 -> {
                val suspended = COROUTINE_SUSPENDED
                val scope: ProducerScope<Unit>
                val disposable: DisposableHandle
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        value.throwOnFailure()
                        return Unit
                    }
                    disposable = second as DisposableHandle
                    scope = third as ProducerScope<Unit>
                    value.throwOnFailure()
                } else {
                    value.throwOnFailure()
                    scope = third as ProducerScope<Unit>
                    val file = first as File
                    val listener: (String?) -> Unit = { fileName -> if (fileName == file.name) scope.trySendBlocking(Unit) }
                    // The file must have a parent directory; a file at the root throws here.
                    val parentFile = file.parentFile!!
                    val path = parentFile.canonicalFile.path
                    // Observers are shared per canonical directory path under a single lock, so
                    // two files in one directory register on the same observer.
                    synchronized(MulticastFileObserver.LOCK) {
                        val observers = MulticastFileObserver.fileObservers
                        var observer = observers.get(path)
                        if (observer == null) {
                            observer = MulticastFileObserver(path)
                            observers.put(path, observer)
                        }
                        val fileObserver = observer as MulticastFileObserver
                        fileObserver.delegates.add(listener)
                        // Watching starts only when the first listener is added; later listeners
                        // join an observer that is already watching.
                        if (fileObserver.delegates.size == 1) {
                            fileObserver.startWatching()
                        }
                    }
                    disposable = DisposableHandle {
                        synchronized(MulticastFileObserver.LOCK) {
                            MulticastFileObserver.fileObservers[path]?.let { observer ->
                                observer.delegates.remove(listener)
                                if (observer.delegates.isEmpty()) {
                                    MulticastFileObserver.fileObservers.remove(path)
                                    observer.stopWatching()
                                }
                            }
                        }
                    }
                    val unit = Unit
                    third = scope
                    second = disposable
                    index = 1
                    // Sends Unit once right after registration, before waiting for the channel to
                    // close.
                    if (suspend { scope.send(unit) }.startCoroutineUninterceptedOrReturn(this) === suspended) return suspended
                }
                val onClose: () -> Unit = { disposable.dispose() }
                third = null
                second = null
                index = 2
                // Suspends until the channel closes, then runs the disposable to remove this
                // listener.
                if (suspend { scope.awaitClose(onClose) }.startCoroutineUninterceptedOrReturn(this) === suspended) return suspended
                return Unit
            }
            3 -> {
                var outcome: Any? = Unit
                val suspended = COROUTINE_SUSPENDED
                if (index != 0) {
                    if (index != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    value.throwOnFailure()
                } else {
                    value.throwOnFailure()
                    val scope = third as CoroutineScope
                    val collector = second as FlowCollector<Any?>
                    val channel = (first as ChannelFlow<Any?>).produceImpl(scope)
                    index = 1
                    // The boolean argument passed as true means the channel is consumed by this
                    // emit call.
                    val emitted = suspend { collector.emitAll(channel) }.startCoroutineUninterceptedOrReturn(this)
                    if (emitted === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            4 -> {
                val suspended = COROUTINE_SUSPENDED
                if (index != 0) {
                    if (index != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    value.throwOnFailure()
                } else {
                    value.throwOnFailure()
                    val manager = (second as MeasurementManagerFutures.Api33Ext5JavaImpl).mMeasurementManager
                    val uri = third as Uri
                    val inputEvent = first as InputEvent
                    index = 1
                    if (suspend { manager.registerSource(uri, inputEvent) }.startCoroutineUninterceptedOrReturn(this) === suspended) return suspended
                }
                return Unit
            }
            5 -> {
                val viewModel = second as ScanningViewModel
                val uiState = viewModel.stateFlow
                val scope = third as CoroutineScope
                val suspended = COROUTINE_SUSPENDED
                if (index != 0 && index != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                if (index == 0) {
                    value.throwOnFailure()
                    // Compare-and-set loop: the new state is computed from the value just read and
                    // retried until no other writer changed it in between, so concurrent updates
                    // are not lost.
                    while (true) {
                        val current = uiState.value
                        if (uiState.compareAndSet(current, ScanningUiState.copy(current as ScanningUiState, 0, 0, 0, 0, 0, null, null, true, null, 879))) break
                    }
                    // The interval and start time are set once on the first entry only; a resume
                    // with index 1 skips this block and keeps the original start time.
                    viewModel.targetMax = 200
                    viewModel.startTime = System.currentTimeMillis()
                }
                try {
                    val outcome: Any?
                    if (index == 0) {
                        val useCase = viewModel.repository
                        val options = first as MediaType
                        val callback = StateUpdater(1, scope, viewModel)
                        // Cleared before suspending because the scope is only needed to build the
                        // progress callback, which is created just above.
                        third = null
                        index = 1
                        val scanner = useCase.source
                        // The scan runs in a context other than the caller's, and its result is
                        // either returned directly or delivered later as the resume value.
                        outcome = suspend { withContext(Dispatchers.IO) { FileScanCoroutine(scanner, options, callback).run(this) } }
                            .startCoroutineUninterceptedOrReturn(this)
                        if (outcome === suspended) return suspended
                    } else {
                        value.throwOnFailure()
                        outcome = value.getOrNull()
                    }
                    val result = outcome as ScanResult
                    if (result is ScanSuccess) {
                        while (true) {
                            val current = uiState.value
                            // Mask 47 leaves bit 0x100 clear, so the copy sets isComplete and the
                            // screen shows the results (with 0x100 set it never did).
                            if (uiState.compareAndSet(
                                    current,
                                    ScanningUiState.copy(
                                        current as ScanningUiState, 0, 0, 0, 0,
                                        100,
                                        null, "Est. time 00:00",
                                        false,
                                        null, 47
                                    )
                                )
                            ) break
                        }
                    } else {
                        // Only ScanSuccess and ScanError are handled; any other result type
                        // throws.
                        if (result !is ScanError) {
                            throw NoWhenBranchMatchedException()
                        }
                        while (true) {
                            val current = uiState.value
                            if (uiState.compareAndSet(
                                    current,
                                    ScanningUiState.copy(current as ScanningUiState, 0, 0, 0, 0, 0, null, null, false, result.message, 383)
                                )
                            ) break
                        }
                    }
                } catch (cancellation: CancellationException) {
                    Log.e("ScanViewModel", "Scanning was cancelled", cancellation)
                    while (true) {
                        val current = uiState.value
                        if (uiState.compareAndSet(
                                current,
                                ScanningUiState.copy(current as ScanningUiState, 0, 0, 0, 0, 0, null, null, false, "Scanning cancelled", 383)
                            )
                        ) break
                    }
                    // Rethrowing keeps cancellation flowing to the parent coroutine after the UI
                    // state is updated.
                    throw cancellation
                } catch (error: Exception) {
                    Log.e("ScanViewModel", "Scanning error", error)
                    while (true) {
                        val current = uiState.value
                        val message = error.message ?: "Unknown error"
                        if (uiState.compareAndSet(
                                current,
                                ScanningUiState.copy(current as ScanningUiState, 0, 0, 0, 0, 0, null, null, false, message, 383)
                            )
                        ) break
                    }
                }
                return Unit
            }
            6 -> {
                value.throwOnFailure()
                val callback = second as Function1<Any?, Any?>
                // Reported positions are one-based: index 0 of a 5-item list reports progress 1 of
                // 5.
                val current = index + 1
                val size = (third as List<*>).size
                val path = (first as MediaFile).path
                val name = File(path).name
                callback.invoke(RecoverProgress(current, size, name))
                return Unit
            }
            7 -> {
                val viewModel = second as PlayerViewModel
                val uiState = viewModel.state
                val suspended = COROUTINE_SUSPENDED
                if (index != 0 && index != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                if (index == 0) {
                    value.throwOnFailure()
                }
                try {
                    try {
                        val outcome: Any?
                        if (index == 0) {
                            while (true) {
                                val current = uiState.value
                                if (uiState.compareAndSet(
                                        current,
                                        RecoverState.copy(
                                            current as RecoverState,
                                            true,
                                            null,
                                            0,
                                            0,
                                            0,
                                            false,
                                            null, 2
                                        )
                                    )
                                ) break
                            }
                            val files = third as List<*>
                            val options = first as MediaType
                            // Progress is reported against the same file list that is being
                            // deleted.
                            val callback = StateUpdater(2, viewModel, files)
                            index = 1
                            val deleter = viewModel.recoveryFolder
                            outcome = suspend { withContext(Dispatchers.IO, RecoverFilesTask(files, deleter, options, callback)) }
                                .startCoroutineUninterceptedOrReturn(this)
                            // A suspended call returns here without clearing the busy flag.
                            if (outcome === suspended) return suspended
                        } else {
                            value.throwOnFailure()
                            outcome = value.getOrNull()
                        }
                        PlayerViewModel.handleDeleteResult(viewModel, outcome as RecoverResult)
                    } catch (error: Exception) {
                        while (true) {
                            val current = uiState.value
                            val message = error.message ?: "Unknown error occurred"
                            if (uiState.compareAndSet(
                                    current,
                                    RecoverState.copy(current as RecoverState, false, null, 0, 0, 0, false, message, 62)
                                )
                            ) break
                        }
                    }
                } catch (failure: Throwable) {
                    viewModel.isRecovering = false
                    throw failure
                }
                // Reached after success or after an absorbed Exception, so the busy flag is
                // cleared on every path that finishes the lambda.
                viewModel.isRecovering = false
                return Unit
            }
            else -> {
                var outcome: Any? = COROUTINE_SUSPENDED
                if (index != 0) {
                    if (index != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    value.throwOnFailure()
                    outcome = value.getOrNull()
                } else {
                    value.throwOnFailure()
                    val dataStore = (second as app.settings.SettingsRepository).dataStore
                    val key = third as Preferences.Key<*>
                    val newValue = first as Long?
                    val writeAction = ScanUpdateLambda(key, newValue, null, 2)
                    index = 1
                    val updated = suspend { dataStore.edit(writeAction as suspend (MutablePreferences) -> Unit) }
                        .startCoroutineUninterceptedOrReturn(this)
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
