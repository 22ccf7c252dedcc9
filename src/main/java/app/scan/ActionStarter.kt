/*
 * Routes values from several flows to the handler that caseIndex picks, and each branch casts
 * target and value to the types it expects, so a mismatched pair fails with ClassCastException
 * inside emit. Branches 0 to 2 serve DataStore: one unwraps a state into its value or rethrows its
 * read failure, and one forwards into a channel. Branch 3 stores a session snapshot in the shared
 * repository, runs a deferred reset, then notifies subscribers. Branches 4 and 5 render recovery
 * results in the media list and preview screens, and any other index reads the value as a policy
 * acceptance flag.
 */
@file:Suppress("INVISIBLE_REFERENCE")

package app.scan

import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.mediapicker.RecoverViewModel
import app.mediapicker.RecoverState
import androidx.datastore.core.Data
import androidx.datastore.core.DataStoreImpl
import androidx.datastore.core.Final
import androidx.datastore.core.ReadException
import androidx.datastore.core.State as DataStoreState
import androidx.datastore.core.UnInitialized
import com.ralravio.datarecovery.azt.R
import com.ralravio.datarecovery.azt.presentation.album.media.MediaActivity
import com.ralravio.datarecovery.azt.presentation.preview.MediaPreviewActivity
import com.ralravio.datarecovery.azt.presentation.privacyPolicy.PrivacyPolicyActivity
import com.ralravio.datarecovery.azt.presentation.quadavik.RecoveryScanningActivity
import com.google.firebase.sessions.SessionData
import com.google.firebase.sessions.SharedSessionRepositoryImpl
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import recovery.ScanResults
import views.ViewUtils

/**
 * Flow collector that hands each emitted value to the handler selected by [caseIndex].
 */
class ActionStarter(
    val target: Any,
    val caseIndex: Int
) : FlowCollector<Any?> {

    /**
     * caseIndex is fixed at construction, so one instance takes the same branch for every value it
     * receives.
     */
    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            0 -> {
                // A ReadException is rethrown as its stored exception, so the collector sees the
                // read failure itself instead of a value.
                val state = value as DataStoreState<*>
                if (state is ReadException<*>) {
                    throw state.readException
                }
                // Only Data carries a value. UnInitialized or Final reaching this point is raised
                // as an illegal state, and any other state type ends in
                // NoWhenBranchMatchedException.
                if (state !is Data<*>) {
                    if (state is UnInitialized || state is Final<*>) {
                        throw IllegalStateException(
                            "This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542"
                        )
                    }
                    throw NoWhenBranchMatchedException()
                }
                // target is the downstream collector, so a Data holding 3 passes 3 on.
                @Suppress("UNCHECKED_CAST")
                (target as FlowCollector<Any?>).emit(state.value)
            }
            1 -> {
                // DataStoreImpl keeps its cache and its cache refresh private, and no public call
                // runs them: the refresh is left to the store itself.
                target as DataStoreImpl<*>
            }
            // send suspends while the channel cannot take the value, so emit returns only once it
            // is accepted.
            2 -> {
                // Forwards the value into the producer's channel (the flow's sending collector).
                @Suppress("UNCHECKED_CAST")
                (target as kotlinx.coroutines.channels.SendChannel<Any?>).send(value)
            }
            3 -> {
                // The snapshot is stored first, so the repository already holds it when reset()
                // and notifySubscribers run.
                val snapshot = value as SessionData
                val holder = target as SharedSessionRepositoryImpl
                holder.localSessionData = snapshot
                // The flag is cleared before reset() is called, so one set flag gives one reset.
                if (holder.pendingReset) {
                    holder.pendingReset = false
                    holder.reset()
                }
                // Subscribers are notified on every emission, with the new snapshot's session id,
                // whether or not a reset ran.
                holder.notifySubscribers(snapshot.sessionDetails.sessionId, SharedSessionRepositoryImpl.NotificationType.GENERAL)
            }
            4 -> {
                val state = value as RecoverState
                val activity = target as MediaActivity
                val error = state.error
                val failedCount = state.failed
                val recoveredCount = state.succeeded
                // Recovering takes precedence over finished, and finished over error. An error on
                // a finished state is never toasted here. Finished and error states bring the list
                // back in place of the progress.
                if (state.isRecovering) {
                    // The list is made INVISIBLE rather than GONE, so it keeps its layout space
                    // under the animation.
                    activity.getBinding().startAnimation.visibility = View.VISIBLE
                    activity.getBinding().allData.visibility = View.INVISIBLE
                } else if (state.isDone) {
                    activity.getBinding().startAnimation.visibility = View.GONE
                    activity.getBinding().allData.visibility = View.VISIBLE
                    // Types other than PHOTO or VIDEO leave the button text unchanged.
                    when (activity.type) {
                        "PHOTO" -> activity.getBinding().btnRecover.text =
                            activity.getString(R.string.recover_photos, activity.selectedCount)
                        "VIDEO" -> activity.getBinding().btnRecover.text =
                            activity.getString(R.string.recover_video, activity.selectedCount)
                    }
                    // For example, with succeeded 4 and failed 1, the scanning screen opens with
                    // value 4, the selection is cleared, and a toast reports 4 and 1.
                    if (recoveredCount > 0) {
                        activity.recoveryLauncher.launch(
                            Intent(activity, RecoveryScanningActivity::class.java)
                                .putExtra("value", recoveredCount)
                                .putExtra("MEDIA_TYPE", activity.type)
                        )
                        // The adapter, the local list and the shared selection in ScanResults are
                        // cleared together before the count is redrawn.
                        activity.unifiedAdapter.deselectAll()
                        activity.pendingItems.clear()
                        ScanResults.pendingItems.clear()
                        activity.updateCount(0)
                    }
                    // This check does not depend on the success count, so 0 succeeded and 2 failed
                    // shows only the toast.
                    if (failedCount > 0) {
                        Toast.makeText(
                            activity,
                            activity.getString(R.string.restored_photos_failed, recoveredCount, failedCount),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                    ((activity.viewModel as Lazy<*>).value as RecoverViewModel).reset()
                } else if (error != null) {
                    // Reached only when the state is neither recovering nor done.
                    activity.getBinding().startAnimation.visibility = View.GONE
                    activity.getBinding().allData.visibility = View.VISIBLE
                    when (activity.type) {
                        "PHOTO" -> activity.getBinding().btnRecover.text =
                            activity.getString(R.string.recover_photos, activity.selectedCount)
                        "VIDEO" -> activity.getBinding().btnRecover.text =
                            activity.getString(R.string.recover_video, activity.selectedCount)
                    }
                    Toast.makeText(activity, activity.getString(R.string.error, error), Toast.LENGTH_LONG).show()
                    ((activity.viewModel as Lazy<*>).value as RecoverViewModel).reset()
                }
            }
            5 -> {
                handleRecoveryState(value as RecoverState)
            }
            else -> {
                // This branch takes every index other than 0 to 5, including negative ones.
                val activity = target as PrivacyPolicyActivity
                if (value as Boolean) {
                    // onPolicyAccepted runs in the activity's lifecycle scope, so emit does not
                    // wait for it, and the work is cancelled when that lifecycle is destroyed.
                    activity.lifecycleScope.launch {
                        activity.onPolicyAccepted()
                    }
                } else {
                    // The policy screen has no loader or accept button of its own: its page
                    // progress is hidden and the page is shown again.
                    val binding = activity.getBinding()
                    ViewUtils.hide(binding.progress)
                    ViewUtils.show(binding.webView)
                }
            }
        }
    }

    /**
     * Handles recovery states for the preview screen. A recovering state swaps the button for the
     * loader and returns. A state that is not done shows an error only if there is one. A done
     * state waits, then reports its counts.
     */
    suspend fun handleRecoveryState(state: RecoverState) {
        val activity = target as MediaPreviewActivity
        if (state.isRecovering) {
            Log.d("recovering", "observeRecoveryState: ")
            val binding = activity.getBinding()
            ViewUtils.show(binding.loadingAnimation)
            ViewUtils.hide(binding.actionButton)
            return
        }
        val error = state.error
        // A state that is neither recovering nor done and has no error is dropped without a reset.
        if (!state.isDone) {
            if (error != null) {
                Toast.makeText(activity.getActivityContext(), activity.getString(R.string.error, error), Toast.LENGTH_LONG).show()
                activity.getRecoverViewModel().reset()
            }
            return
        }
        // The wait suspends emit for 5000 ms, so the next upstream value is held until it returns.
        delay(5000)
        val recoveredCount = state.succeeded
        val failedCount = state.failed
        // For example, with succeeded 0 and failed 3, no scanning screen opens and only the
        // failure toast appears.
        if (recoveredCount > 0) {
            Log.d("type", "observeRecoveryState: Photo Preview Activity => " + activity.mediaType)
            activity.selectionLauncher.launch(
                Intent(activity.getActivityContext(), RecoveryScanningActivity::class.java)
                    .putExtra("value", recoveredCount)
                    .putExtra("MEDIA_TYPE", activity.mediaType)
            )
        }
        if (failedCount > 0) {
            Toast.makeText(
                activity,
                activity.getString(R.string.restored_photos_failed, recoveredCount, failedCount),
                Toast.LENGTH_LONG
            ).show()
        }
        // The reset runs for every done state, after the launch and the toast.
        activity.getRecoverViewModel().reset()
    }
}
