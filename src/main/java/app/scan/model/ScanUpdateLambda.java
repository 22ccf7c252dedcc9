/*
 * Runs the coroutine bodies of the scanning screen. Kind 0 renders each ScanningUiState, kind 1
 * turns a failed recovery result into a RecoverFailed event, and kind 2 writes one Long into
 * DataStore preferences. Each call to invoke goes through create, which builds a fresh copy
 * carrying target, captured and the kind's input, and then runs invokeSuspend on that copy with
 * Unit. For kind 0 the copies share one Ref.ObjectRef, so each new state can cancel the progress
 * animator started for the previous one.
 */
package app.scan.model;

import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;
import android.widget.Toast;

import com.ralravio.datarecovery.azt.R;
import com.ralravio.datarecovery.azt.presentation.scanning.ScanningActivity;

import androidx.core.content.ContextCompat;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import app.ui.binding.ToolbarBinding;

import java.io.Serializable;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

import media.MediaFile;
import recoverevents.RecoverFailed;

// Three coroutine bodies share this class; kind selects which one runs
public final class ScanUpdateLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Picks the body in create, invoke and invokeSuspend; 0 and 1 have their own branches and
     * every other value runs the preferences write.
     */
    public final int kind;
    /**
     * Kind 0: the shared animator holder; kind 1: the MediaFile whose path is reported; kind 2:
     * the Long to store.
     */
    public final Object captured;
    /**
     * Kind 0: the ScanningUiState; kind 1: the result object; kind 2: the MutablePreferences being
     * edited.
     */
    public Object input;
    /**
     * Kind 0: the ScanningActivity; kind 1: the callback that receives the RecoverFailed event;
     * kind 2: the preferences key.
     */
    public final Object target;

    /**
     * Used for kinds 0 and 2. input is filled in by create with the value the coroutine is resumed
     * with.
     */
    public ScanUpdateLambda(Object target, Serializable captured, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.target = target;
        this.captured = captured;
    }

    /**
     * Kind 1 is set here. input already holds a result object at construction, not the resumed
     * value.
     */
    public ScanUpdateLambda(Function1 onResult, MediaFile file, Object input, Continuation continuation) {
        super(2, continuation);
        this.kind = 1;
        this.target = onResult;
        this.captured = file;
        this.input = input;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        switch (this.kind) {
            case 0:
                // Passing the same ObjectRef, not a new one, keeps one animator slot across all
                // collected states.
                ScanUpdateLambda lambda = new ScanUpdateLambda((ScanningActivity) this.target, (Ref.ObjectRef) this.captured, completion, 0);
                lambda.input = value;
                return lambda;
            case 1:
                // Kind 1 ignores value and carries over the input given at construction.
                return new ScanUpdateLambda((Function1) this.target, (MediaFile) this.captured, this.input, completion);
            default:
                ScanUpdateLambda lambda2 = new ScanUpdateLambda((Preferences.Key) this.target, (Long) this.captured, completion, 2);
                lambda2.input = value;
                return lambda2;
        }
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        switch (this.kind) {
            case 0:
                ScanUpdateLambda lambda = (ScanUpdateLambda) create(value, (Continuation) completion);
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                // The return value of invokeSuspend is dropped and Unit returned; none of the
                // bodies has a suspension point.
                lambda.invokeSuspend(unit);
                return unit;
            case 1:
                ScanUpdateLambda lambda2 = (ScanUpdateLambda) create(value, (Continuation) completion);
                kotlin.Unit unit2 = kotlin.Unit.INSTANCE;
                lambda2.invokeSuspend(unit2);
                return unit2;
            default:
                ScanUpdateLambda lambda3 = (ScanUpdateLambda) create(value, (Continuation) completion);
                kotlin.Unit unit3 = kotlin.Unit.INSTANCE;
                lambda3.invokeSuspend(unit3);
                return unit3;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object input = this.input;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                ScanningUiState state = (ScanningUiState) input;
                // Rethrows if resumed with a failed Result; invoke always passes Unit, so on that
                // path this never throws.
                ResultKt.throwOnFailure(result);
                ScanningActivity scanningActivity = (ScanningActivity) this.target;
                int progressValue = scanningActivity.getBinding().progressBar.getProgress();
                int newProgress = state.progress;

                Ref.ObjectRef scanValueAnimator = (Ref.ObjectRef) this.captured;
                // Cancelling the previous animator first stops two animators from writing the bar
                // at once; the new one starts from whatever value the bar has reached.
                ValueAnimator previousAnimator = (ValueAnimator) scanValueAnimator.element;
                if (previousAnimator != null) {
                    previousAnimator.cancel();
                }
                // Example: with the bar at 40 and state.progress 66, the bar animates from 40 to
                // 66 over 300 ms, slowing toward the end.
                ValueAnimator progressAnimator = ValueAnimator.ofInt(progressValue, newProgress);
                progressAnimator.setDuration(300L);
                progressAnimator.setInterpolator(new DecelerateInterpolator());
                progressAnimator.addUpdateListener(new ProgressUpdateListener(scanningActivity, 1));
                progressAnimator.start();
                // Stored so the next state, or the completion branch below, can cancel it.
                scanValueAnimator.element = progressAnimator;

                scanningActivity.getBinding().currentPathText.setText(state.currentPath);
                // setSelected(true) is what starts scrolling when the TextView uses marquee
                // ellipsizing.
                scanningActivity.getBinding().currentPathText.setSelected(true);
                scanningActivity.getBinding().estimatedTimeText.setText(state.estimatedTime);

                // Each media type's label shows that type's own count.
                String mediaType = scanningActivity.mediaType;
                switch (mediaType.hashCode()) {
                    case 62628790:
                        if (mediaType.equals("AUDIO")) {
                            scanningActivity.getBinding().foundCountText.setText(scanningActivity.getString(R.string.audio_count, new Integer(state.audioCount)));
                        }
                        break;
                    case 75532016:
                        if (mediaType.equals("OTHER")) {
                            scanningActivity.getBinding().foundCountText.setText(scanningActivity.getString(R.string.files_count, new Integer(state.otherCount)));
                        }
                        break;
                    case 76105234:
                        if (mediaType.equals("PHOTO")) {
                            scanningActivity.getBinding().foundCountText.setText(scanningActivity.getString(R.string.photo_count, new Integer(state.photoCount)));
                        }
                        break;
                    case 81665115:
                        if (mediaType.equals("VIDEO")) {
                            scanningActivity.getBinding().foundCountText.setText(scanningActivity.getString(R.string.video_count, new Integer(state.videoCount)));
                        }
                        break;
                    default:
                        break;
                }

                if (state.error != null) {
                    Toast.makeText(scanningActivity.getActivityContext(), state.error, Toast.LENGTH_SHORT).show();
                }

                // Runs for every collected state with isComplete set. Each such state cancels the
                // running animator and starts a new 500 ms animation to 100, and
                // ScanCompleteListener performs the result switch when it ends.
                if (state.isComplete) {
                    ToolbarBinding toolbarBinding = scanningActivity.getBinding().toolbar;
                    TextView textView = toolbarBinding.tvHeader;
                    textView.setText(scanningActivity.getString(R.string.scanning_complete));
                    textView.setTextColor(ContextCompat.getColor(scanningActivity.getActivityContext(), R.color.black));
                    toolbarBinding.ivBack.setColorFilter(ContextCompat.getColor(scanningActivity.getActivityContext(), R.color.black));

                    // Read again because the progress animator started just above is now the one
                    // in the holder.
                    previousAnimator = (ValueAnimator) scanValueAnimator.element;
                    if (previousAnimator != null) {
                        previousAnimator.cancel();
                    }
                    ValueAnimator completeAnimator = ValueAnimator.ofInt(scanningActivity.getBinding().progressBar.getProgress(), 100);
                    completeAnimator.setDuration(500L);
                    completeAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                    completeAnimator.addUpdateListener(new ProgressUpdateListener(scanningActivity, 0));
                    completeAnimator.addListener(new ScanCompleteListener(scanningActivity, state));
                    completeAnimator.start();
                }
                return unit;
            case 1:
                ResultKt.throwOnFailure(result);
                Function1 onResult = (Function1) this.target;
                // The file's path is the identifier placed in the event.
                String fileId = ((MediaFile) this.captured).path;
                // Only a Result.Failure yields an exception; any other input, or a failure whose
                // exception has no message, reports "Unknown error".
                Throwable error = this.input instanceof Result.Failure ? ((Result.Failure) this.input).exception : null;
                String message = error != null ? error.getMessage() : null;
                if (message == null) {
                    message = "Unknown error";
                }
                onResult.invoke(new RecoverFailed(fileId, message));
                return unit;
            default:
                ResultKt.throwOnFailure(result);
                ((MutablePreferences) input).set((Preferences.Key) this.target, (Long) this.captured);
                return unit;
        }
    }
}
