/*
 * Holds the scan screen's views: the start, scanning and result panels, a progress indicator,
 * several text counters, a native ad container and a nested toolbar binding. There is no inflate
 * method. The constructor takes every view in one positional list and stores it unchanged, so the
 * argument order must match the parameter order exactly.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

/**
 * Views of the scan screen (layout activity_scanning).
 */
public final class ScanningBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final MaterialTextView resultText;
    public final ConstraintLayout scanBackground;
    public final LinearLayout nativeAdContainer;
    public final LinearProgressIndicator progressBar;
    public final MaterialTextView scanTitle;
    /**
     * scanningLayout, resultLayout and startLayout are separate ConstraintLayout panels; this
     * class only holds them and does nothing to switch between them.
     */
    public final ConstraintLayout scanningLayout;
    public final ConstraintLayout resultLayout;
    public final LottieAnimationView animationView;
    public final TextView startButton;
    public final ConstraintLayout startLayout;
    public final MaterialTextView scanDescription;
    public final ToolbarBinding toolbar;
    public final MaterialTextView currentPathText;
    public final MaterialTextView estimatedTimeText;
    public final MaterialTextView foundCountText;
    public final MaterialTextView percentText;
    public final LinearLayout scanInfoLayout;

    /**
     * Many parameters share a type (the MaterialTextViews and the ConstraintLayouts), so swapping
     * two of them still compiles but binds the wrong view to a field.
     */
    public ScanningBinding(ConstraintLayout root, MaterialTextView resultText, ConstraintLayout scanBackground, LinearLayout nativeAdContainer,
                           LinearProgressIndicator progressBar, MaterialTextView scanTitle, ConstraintLayout scanningLayout,
                           ConstraintLayout resultLayout, LottieAnimationView animationView, TextView startButton, ConstraintLayout startLayout,
                           MaterialTextView scanDescription, ToolbarBinding toolbar, MaterialTextView currentPathText,
                           MaterialTextView estimatedTimeText, MaterialTextView foundCountText, MaterialTextView percentText,
                           LinearLayout scanInfoLayout) {
        this.root = root;
        this.resultText = resultText;
        this.scanBackground = scanBackground;
        this.nativeAdContainer = nativeAdContainer;
        this.progressBar = progressBar;
        this.scanTitle = scanTitle;
        this.scanningLayout = scanningLayout;
        this.resultLayout = resultLayout;
        this.animationView = animationView;
        this.startButton = startButton;
        this.startLayout = startLayout;
        this.scanDescription = scanDescription;
        this.toolbar = toolbar;
        this.currentPathText = currentPathText;
        this.estimatedTimeText = estimatedTimeText;
        this.foundCountText = foundCountText;
        this.percentText = percentText;
        this.scanInfoLayout = scanInfoLayout;
    }

    /**
     * Declared with the covariant return type ConstraintLayout, so callers get the root without a
     * cast while still meeting ViewBinding's View-returning contract.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
