/*
 * A mutable holder of the cleaner done panel's views. Every field is public and non-final, and
 * there is no constructor or lookup, so each field stays null until code assigns it.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * The cleaner's done panel (ly_cleaning_done), filled field by field by CleanJunksActivity.
 */
public final class SelectionBarBinding {
    public ConstraintLayout rootView;
    public MaterialButton finish;
    public FrameLayout frameLayoutAnimation;
    public TextView freeStorageTextView;
    public LinearLayout nativeFrameBottom;
    public MaterialTextView percentageTextView;
    public LottieAnimationView startAnimation;
    public LinearLayout storageView;
    /**
     * A nested binding for the toolbar rather than a single view.
     */
    public ToolbarBinding toolbarRalraVio;
    public TextView tvStorage;
}
