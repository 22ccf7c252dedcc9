/*
 * Runs one of several suspend bodies behind a single SuspendLambda type, chosen by kind:
 * collecting or updating a DataStoreImpl, forwarding file-observer events into a producer scope,
 * piping a ChannelFlow into a collector, registering a measurement source, running a media scan,
 * reporting per-file recovery progress, running a recovery and writing one preference.
 * Constructors put their inputs into first, second and third, with the last argument landing in
 * first. create rebuilds a fresh instance bound to the given completion and, for kinds 0, 1, 2, 3
 * and 5, stores the invoke argument in third. invoke runs create and then invokeSuspend. Every
 * body that suspends sets index to 1 before starting its inner call, so a later resume reaches the
 * branch that only checks the delivered result.
 */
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
import app.mediapicker.RecoverViewModel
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
    /**
     * Chooses the branch in both create and invokeSuspend; any value other than 0 to 7 falls
     * through to the settings-write body, which expects a settings repository, a preference key
     * and a Long? in its fields.
     */
    val kind: Int
    /**
     * Holds the last constructor argument (the store for kind 1), so in the multi-value
     * constructors the field order is the reverse of the argument order.
     */
    val first: Any?
    var second: Any? = null
    /**
     * For kinds 0, 1, 2, 3 and 5 create fills this with the invoke argument (collector, producer
     * scope or coroutine scope); for kinds 4, 6, 7 and 8 it holds a constructor value instead.
     */
    var third: Any? = null
    /**
     * Starts at 0 for every fresh instance; bodies move it to 1 just before suspending, and any
     * other value on entry makes them throw IllegalStateException.
     */
    var index: Int = 0

    /**
     * Kind 1 only; the transform is cast to SuspendLambda here, so passing a function object of
     * any other class fails with ClassCastException at construction.
     */
    constructor(store: DataStoreImpl<Any?>, transform: Function2<Any?, Any?, Any?>, completion: Continuation<Any?>?) : super(2, completion) {
        kind = 1
        first = store
        second = transform as SuspendLambda
    }

    /**
     * Used by create for kinds 0 and 2, where value is the store or the watched directory and
     * third is filled afterwards.
     */
    constructor(value: Any?, completion: Continuation<Any?>?, kind: Int) : super(2, completion) {
        this.kind = kind
        first = value
    }

    /**
     * Used for kinds 3 and 5: value goes to second and value2 to first.
     */
    constructor(value: Any?, value2: Any?, completion: Continuation<Any?>?, kind: Int) : super(2, completion) {
        this.kind = kind
        second = value
        first = value2
    }

    /**
     * Used for kinds 4, 7 and the settings write: value to second, value2 to third, value3 to
     * first.
     */
    constructor(value: Any?, value2: Any?, value3: Any?, completion: Continuation<Any?>?, kind: Int) : super(2, completion) {
        this.kind = kind
        second = value
        third = value2
        first = value3
    }

    /**
     * Kind 6 is fixed here, and index stores the file's position in files rather than a resume
     * label.
     */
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
        // Each branch rebuilds an instance with the same field layout as this one; kinds 4, 6, 7
        // and the settings write ignore value because their third field already holds a
        // constructor argument.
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
            7 -> ScanSuspendAction(second as RecoverViewModel, third as List<*>, first as MediaType, continuation, 7)
            else -> ScanSuspendAction(second as app.settings.SettingsRepository, third as Preferences.Key<*>, first as Long?, continuation, 8)
        }
        // The cast is unchecked; the returned object is the new ScanSuspendAction, whose
        // invokeSuspend the caller drives.
        return action as Continuation<Unit>
    }

    /**
     * Non-6 kinds return whatever invokeSuspend returns, which can be COROUTINE_SUSPENDED; kind 6
     * never suspends and always returns Unit.
     */
    override fun invoke(value: Any?, completion: Any?): Any? =
        when (kind) {
            6 -> {
                val result = Unit
                (create(value, completion as Continuation<*>) as ScanSuspendAction).invokeSuspend(Result.success(result))
                result
            }
            else -> (create(value, completion as Continuation<*>) as ScanSuspendAction).invokeSuspend(
                Result.success(Unit)
            )
        }

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(value: Result<Any?>): Any? {
        when (kind) {
            0 -> {
                val store = first as DataStoreImpl<Any?>
                when (index) {
                    0 -> {
                        // A failed Result passed in at the start is rethrown before any work
                        // begins.
                        value.throwOnFailure()
                        index = 1
                        // DataStoreImpl keeps its state, cache and read steps private: its public data
                        // flow runs this same collection (the stored data first, then each update).
                        val collected = suspend { store.data.collect(third as FlowCollector<Any?>) }
                            .startCoroutineUninterceptedOrReturn(this)
                        // When the collection completes without suspending, Unit is returned
                        // rather than the inner call's value.
                        return if (collected === COROUTINE_SUSPENDED) collected else Unit
                    }
                    // Resumed after suspension: the collection has ended, so only a failure is
                    // checked.
                    1 -> {
                        value.throwOnFailure()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            1 -> {
                val store = first as DataStoreImpl<Any?>
                // On resume the value delivered is the result of updateData, returned as this
                // body's result.
                if (index != 0) {
                    if (index != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    value.throwOnFailure()
                    return value.getOrNull()
                }
                value.throwOnFailure()
                index = 1
                // DataStoreImpl keeps its write actor and cache private: its public updateData queues
                // this same update and waits for the transformed result.
                return suspend { store.updateData(second as suspend (Any?) -> Any?) }
                    .startCoroutineUninterceptedOrReturn(this)
            }
            2 -> {
                when (index) {
                    0 -> {
                        value.throwOnFailure()
                        // The producer scope given to invoke; each value from the observer flow is
                        // sent into it, and send suspends while the channel is full.
                        val scope = third as ProducerScope<Unit>
                        index = 1
                        // MulticastFileObserver keeps its lock, its shared observers and their
                        // listeners private: its public observe runs this same registration (one
                        // observer per directory, Unit once at the start, removal on close).
                        val observed = suspend { MulticastFileObserver.observe(first as File).collect { scope.send(it) } }
                            .startCoroutineUninterceptedOrReturn(this)
                        // Unit when observation finished without suspending, otherwise the
                        // suspended marker goes back to the caller.
                        return if (observed === COROUTINE_SUSPENDED) observed else Unit
                    }
                    1 -> {
                        value.throwOnFailure()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            3 -> {
                var outcome: Any? = Unit
                // outcome stays Unit unless emitAll suspends, so both a synchronous finish and a
                // resume return Unit.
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
                    // produceImpl starts a producer coroutine in the given scope; emitAll then
                    // forwards its elements to the collector until the channel closes.
                    val channel = (first as ChannelFlow<Any?>).produceImpl(scope)
                    index = 1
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
                    // Reads the wrapped manager out of the Java-facing wrapper and calls its
                    // suspend registerSource with the stored Uri and InputEvent.
                    val manager = (second as MeasurementManagerFutures.Api33Ext5JavaImpl).mMeasurementManager
                    val uri = third as Uri
                    val inputEvent = first as InputEvent
                    index = 1
                    if (suspend { manager.registerSource(uri, inputEvent) }.startCoroutineUninterceptedOrReturn(this) === suspended) return suspended
                }
                // Any result of registerSource is dropped; both the direct and the resumed path
                // return Unit.
                return Unit
            }
            5 -> {
                val viewModel = second as ScanningViewModel
                // A MutableStateFlow; every update below goes through compareAndSet loops rather
                // than plain assignment.
                val uiState = viewModel.stateFlow
                // Nullable: third is cleared before the scan suspends, so it is null on resume.
                val scope = third as CoroutineScope?
                val suspended = COROUTINE_SUSPENDED
                // Only labels 0 and 1 are valid; anything else means the coroutine was resumed
                // without being started.
                if (index != 0 && index != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                if (index == 0) {
                    value.throwOnFailure()
                    // Rereads and retries until no concurrent writer replaced the value between
                    // the read and the set, so other field changes are kept.
                    while (true) {
                        val current = uiState.value
                        // Zeroes the numeric fields and sets the boolean argument to true; every
                        // later outcome below sets it back to false.
                        if (uiState.compareAndSet(current, ScanningUiState.copy(current as ScanningUiState, 0, 0, 0, 0, 0, null, null, true, null, 879))) break
                    }
                    // Set only on first entry, so a resume does not reset the target or the start
                    // time.
                    viewModel.targetMax = 200
                    viewModel.startTime = System.currentTimeMillis()
                }
                try {
                    val outcome: Any?
                    if (index == 0) {
                        val useCase = viewModel.repository
                        val options = first as MediaType
                        // The callback captures the scope before third is cleared, so it still has
                        // the scope after a resume.
                        val callback = StateUpdater(1, scope, viewModel)
                        third = null
                        index = 1
                        val scanner = useCase.source
                        // withContext(Dispatchers.IO) moves the scan off the caller's thread; the
                        // scan receives the inner coroutine scope as its run argument.
                        outcome = suspend { withContext(Dispatchers.IO) { FileScanCoroutine(scanner, options, callback).run(this) } }
                            .startCoroutineUninterceptedOrReturn(this)
                        if (outcome === suspended) return suspended
                    } else {
                        value.throwOnFailure()
                        // Resumed path: the delivered value is the scan's result.
                        outcome = value.getOrNull()
                    }
                    // A null outcome cannot be cast to the non-null ScanResult and throws, which
                    // the Exception handler below turns into an error state.
                    val result = outcome as ScanResult
                    if (result is ScanSuccess) {
                        while (true) {
                            val current = uiState.value
                            // Mask 47 leaves bit 0x100 clear, so the copy sets isComplete and the
                            // screen shows the results.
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
                        // Any ScanResult other than success or error throws
                        // NoWhenBranchMatchedException, which the generic handler below then
                        // records with its message.
                        if (result !is ScanError) {
                            throw NoWhenBranchMatchedException()
                        }
                        while (true) {
                            val current = uiState.value
                            // Stores the ScanError's message with the numeric fields zeroed and
                            // the boolean cleared.
                            if (uiState.compareAndSet(
                                    current,
                                    ScanningUiState.copy(current as ScanningUiState, 0, 0, 0, 0, 0, null, null, false, result.message, 383)
                                )
                            ) break
                        }
                    }
                } catch (cancellation: CancellationException) {
                    // Coroutine cancellation on the JVM uses this same exception type, so a
                    // cancelled scan lands here and records "Scanning cancelled" before the
                    // exception is rethrown to keep cancellation propagating.
                    Log.e("ScanViewModel", "Scanning was cancelled", cancellation)
                    while (true) {
                        val current = uiState.value
                        if (uiState.compareAndSet(
                                current,
                                ScanningUiState.copy(current as ScanningUiState, 0, 0, 0, 0, 0, null, null, false, "Scanning cancelled", 383)
                            )
                        ) break
                    }
                    throw cancellation
                } catch (error: Exception) {
                    // Unlike cancellation, other exceptions are not rethrown; after the state
                    // records the message the body returns Unit normally.
                    Log.e("ScanViewModel", "Scanning error", error)
                    while (true) {
                        val current = uiState.value
                        // An exception with a null message is shown as "Unknown error".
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
                // Converts the zero-based position to one-based: index 0 in a list of 5 reports
                // current 1 of 5.
                val current = index + 1
                val size = (third as List<*>).size
                val path = (first as MediaFile).path
                // File.name takes the last path segment, so "/sdcard/DCIM/a.jpg" reports "a.jpg".
                val name = File(path).name
                // The callback's return value is ignored; the body always returns Unit.
                callback.invoke(RecoverProgress(current, size, name))
                return Unit
            }
            7 -> {
                val viewModel = second as RecoverViewModel
                val uiState = viewModel.state
                val suspended = COROUTINE_SUSPENDED
                if (index != 0 && index != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                if (index == 0) {
                    // On resume the failure check happens inside the try below, so a failed
                    // recovery reaches the error handler.
                    value.throwOnFailure()
                }
                try {
                    try {
                        val outcome: Any?
                        if (index == 0) {
                            // Sets the first boolean to true and clears the other fields before
                            // any file is touched; the compareAndSet loop keeps concurrent
                            // changes.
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
                            // Receives progress for the given file list and view model during the
                            // recovery.
                            val callback = StateUpdater(2, viewModel, files)
                            index = 1
                            val deleter = viewModel.recoveryFolder
                            // RecoverFilesTask is the block that withContext runs on
                            // Dispatchers.IO; its return value is the RecoverResult.
                            outcome = suspend { withContext(Dispatchers.IO, RecoverFilesTask(files, deleter, options, callback)) }
                                .startCoroutineUninterceptedOrReturn(this)
                            // A suspended call returns here without clearing the busy flag.
                            if (outcome === suspended) return suspended
                        } else {
                            value.throwOnFailure()
                            outcome = value.getOrNull()
                        }
                        // finishRecovery gets the result on both the direct and resumed paths; a
                        // null result fails the cast and is handled as an error.
                        RecoverViewModel.finishRecovery(viewModel, outcome as RecoverResult)
                    } catch (error: Exception) {
                        while (true) {
                            val current = uiState.value
                            // A null exception message is shown as "Unknown error occurred".
                            val message = error.message ?: "Unknown error occurred"
                            if (uiState.compareAndSet(
                                    current,
                                    RecoverState.copy(current as RecoverState, false, null, 0, 0, 0, false, message, 62)
                                )
                            ) break
                        }
                    }
                } catch (failure: Throwable) {
                    // Reached only by throwables the inner handler does not catch or by a failure
                    // inside it; the flag is cleared and the throwable rethrown.
                    viewModel.isRecovering = false
                    throw failure
                }
                // Normal completion, including a handled error, also clears the flag before
                // returning.
                viewModel.isRecovering = false
                return Unit
            }
            else -> {
                // Starts as the suspended marker so the comparison below replaces it only when
                // edit finishes without suspending.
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
                    if (updated !== outcome) {
                        outcome = updated
                    }
                }
                // Returns either the suspended marker or the Preferences returned by edit,
                // directly or on resume.
                return outcome
            }
        }
    }
}
