package player;

import android.animation.Animator;

/**
 * The player controls' layout manager: the auto-hide timer and the overflow animations
 * (SettingsClickListener's default kind).
 */
public abstract class ControlsLayoutHelper {
    public Animator overflowShowAnimator;
    public Animator overflowHideAnimator;

    /**
     * Restarts the auto-hide countdown, so the controls stay up after a tap.
     */
    public abstract void resetHideTimeout();
}
