/*
 * Builds a Function0 whose work is picked by mode, with both modes acting on the given
 * SavedRecoveredActivity. Mode 0 inflates activity_saved_recovered without a parent and finds each
 * required child by ID, then wraps the found views in a SavedRecoveredBinding. Each lookup sets
 * missingId first, so the first view not found is named in the NullPointerException that is
 * thrown. Any other mode starts MainActivity in a cleared task and then finishes the activity.
 */
package app.work;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textview.MaterialTextView;
import com.ralravio.datarecovery.azt.R;
import com.ralravio.datarecovery.azt.presentation.MainActivity;
import com.ralravio.datarecovery.azt.presentation.saveRecoveredGallery.SavedRecoveredActivity;

import app.ui.binding.SavedRecoveredBinding;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class SavedRecoveredViewFactory implements Function0 {
    /**
     * Only 0 builds the binding; any other value navigates home.
     */
    public final int mode;
    /**
     * The activity supplies the layout inflater in mode 0, and in the other mode it starts
     * MainActivity and is then finished.
     */
    public final SavedRecoveredActivity activity;

    public SavedRecoveredViewFactory(SavedRecoveredActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    // Mode 0 inflates the saved-recovered binding; any other mode returns to MainActivity.
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        SavedRecoveredActivity activity = this.activity;
        switch (this.mode) {
            case 0:
                {
                    // With a null parent and attachToRoot false, the inflated root is returned
                    // unattached.
                    View root = activity.getLayoutInflater().inflate(R.layout.activity_saved_recovered, null, false);
                    // missingId always holds the ID checked most recently, so the error message
                    // can name the view that was not found.
                    int missingId = R.id.btnDone;
                    MaterialTextView btnDone = (MaterialTextView) ViewBindings.findChildViewById(root, R.id.btnDone);
                    if (btnDone != null) {
                        // The layout root must be a ConstraintLayout, or this cast throws
                        // ClassCastException.
                        ConstraintLayout rootLayout = (ConstraintLayout) root;
                        missingId = R.id.saved_layout;
                        LinearLayout savedLayout = (LinearLayout) ViewBindings.findChildViewById(root, R.id.saved_layout);
                        if (savedLayout != null) {
                            missingId = R.id.saving_layout;
                            LinearLayout savingLayout = (LinearLayout) ViewBindings.findChildViewById(root, R.id.saving_layout);
                            if (savingLayout != null) {
                                missingId = R.id.saving_lottie;
                                LottieAnimationView savingLottie = (LottieAnimationView) ViewBindings.findChildViewById(root, R.id.saving_lottie);
                                if (savingLottie != null) {
                                    missingId = R.id.saving_tv;
                                    MaterialTextView savingTv = (MaterialTextView) ViewBindings.findChildViewById(root, R.id.saving_tv);
                                    if (savingTv != null) {
                                        missingId = R.id.scan_lottie;
                                        LottieAnimationView scanLottie = (LottieAnimationView) ViewBindings.findChildViewById(root, R.id.scan_lottie);
                                        if (scanLottie != null) {
                                            missingId = R.id.subText;
                                            MaterialTextView subText = (MaterialTextView) ViewBindings.findChildViewById(root, R.id.subText);
                                            if (subText != null) {
                                                missingId = R.id.tv1;
                                                // tv1 and tv2 must be present, but they are not
                                                // passed into the binding.
                                                if ((MaterialTextView) ViewBindings.findChildViewById(root, R.id.tv1) != null) {
                                                    missingId = R.id.tv2;
                                                    if ((MaterialTextView) ViewBindings.findChildViewById(root, R.id.tv2) != null) {
                                                        return new SavedRecoveredBinding(rootLayout, btnDone, savedLayout, savingLayout,
                                                                savingLottie, savingTv, scanLottie, subText);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // This is reached only when a lookup returned null. For example, if saving_tv
                    // is absent, missingId is R.id.saving_tv and the message gives its resource
                    // name.
                    String resourceName = root.getResources().getResourceName(missingId);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
            default:
                {
                    Intent intent = new Intent(activity, MainActivity.class);
                    // NEW_TASK together with CLEAR_TASK removes the existing task, so MainActivity
                    // becomes its root and Back cannot return here.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(intent);
                    // Finishing the activity as well ensures this screen is closed even if the
                    // flags do not remove it.
                    activity.finish();
                    return Unit.INSTANCE;
                }
        }
    }
}
