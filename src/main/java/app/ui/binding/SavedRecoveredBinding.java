/*
 * Holds the save screen's views under field names that differ from the constructor parameters,
 * which follow the layout ids. It does not implement ViewBinding, though its getRoot returns the
 * root in the same way.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textview.MaterialTextView;

/**
 * View binding of activity_saved_recovered: the saving panel (saving_layout, saving_lottie, the
 * "n/n" counter saving_tv) and the result panel (saved_layout, scan_lottie, subText, btnDone).
 */
public final class SavedRecoveredBinding {
    public final ConstraintLayout root;
    public final MaterialTextView backButton;
    public final LinearLayout resultLayout;
    public final LinearLayout topMainProgress;
    public final LottieAnimationView animationView;
    public final MaterialTextView currentCount;
    public final LottieAnimationView lottieAnimationView;
    public final MaterialTextView statusText;

    /**
     * Parameters map to fields as follows: btnDone to backButton, savedLayout to resultLayout,
     * savingLayout to topMainProgress, savingLottie to animationView, savingTv to currentCount,
     * scanLottie to lottieAnimationView, and subText to statusText.
     */
    public SavedRecoveredBinding(ConstraintLayout root, MaterialTextView btnDone, LinearLayout savedLayout, LinearLayout savingLayout,
            LottieAnimationView savingLottie, MaterialTextView savingTv, LottieAnimationView scanLottie, MaterialTextView subText) {
        this.root = root;
        this.backButton = btnDone;
        this.resultLayout = savedLayout;
        this.topMainProgress = savingLayout;
        this.animationView = savingLottie;
        this.currentCount = savingTv;
        this.lottieAnimationView = scanLottie;
        this.statusText = subText;
    }

    public final View getRoot() {
        return this.root;
    }
}
