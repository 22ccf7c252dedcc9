package app.scan.model;

import android.animation.ValueAnimator;

import com.ralravio.datarecovery.azt.presentation.scanning.ScanningActivity;

/**
 * Moves the scan progress bar and its percent text with an animator: kind 0 the completion
 * animator, 1 a progress step.
 */
public final class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ScanningActivity activity;
    public final int kind;

    public ProgressUpdateListener(ScanningActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        // The cast needs an integer animator (ValueAnimator.ofInt); any other animated value type
        // throws ClassCastException here.
        int value = (Integer) animator.getAnimatedValue();
        activity.getBinding().progressBar.setProgress(value);
        // The text shows the raw animated value with a percent sign, e.g. 40 becomes "40%",
        // whatever maximum the bar has.
        activity.getBinding().percentText.setText(value + "%");
    }
}
