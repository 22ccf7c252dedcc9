package app.cleaner;

import android.animation.ValueAnimator;

import com.ralravio.datarecovery.azt.presentation.phoneCleaner.CleanJunksActivity;

import java.util.Locale;

/**
 * The clean count-down: writes the animated number (from originalValue down to 0) into the size
 * text, in the format of the scan's number.
 */
public final class CleanSizeUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final CleanJunksActivity activity;
    public final float originalValue;

    public CleanSizeUpdateListener(CleanJunksActivity activity, float originalValue) {
        this.activity = activity;
        this.originalValue = originalValue;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast throws unless the animator animates floats.
        float value = (Float) animation.getAnimatedValue();
        // Frames that arrive while the binding is null are skipped and do not throw.
        if (this.activity.binding != null) {
            // Locale.US keeps '.' as the decimal sign, with no grouping: 1234.5 shows as
            // "1234.50".
            this.activity.binding.tvJunkSize.setText(String.format(Locale.US, "%.2f", value));
        }
    }
}
