/*
 * Collects one of the cleaner view model's streams for CleanJunksActivity. Kind 0 collects the
 * state flow and renders each state through setValueToViews. Any other kind drains the event
 * channel as a flow and passes each Boolean to a ResultFlowCollector of kind 1.
 */
package app.cleaner

import com.ralravio.datarecovery.azt.presentation.phoneCleaner.CleanJunksActivity
import com.ralravio.datarecovery.azt.presentation.phoneCleaner.components.JunkLoadingState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.receiveAsFlow
import ui.premium.ResultFlowCollector
import kotlin.coroutines.Continuation

/**
 * The cleaner screen's collectors: kind 0 renders every state of the view model, kind 1 takes the
 * "cleaned" events and moves to the result.
 */
class CleanJunksCoroutine(
    private val activity: CleanJunksActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = activity.getViewModel()
        when (kind) {
            // The cast throws unless every emitted state is a JunkLoadingState.
            0 -> viewModel.state.collect { state -> activity.setValueToViews(state as JunkLoadingState) }
            else -> viewModel.eventChannel.receiveAsFlow().collect { value ->
                @Suppress("UNCHECKED_CAST")
                val moveToResult = ResultFlowCollector(activity, null, 1) as suspend (Boolean) -> Unit
                // A new collector is built for each event and called directly as a suspend
                // function; with receiveAsFlow, each event reaches only one collector.
                moveToResult(value)
            }
        }
    }
}
