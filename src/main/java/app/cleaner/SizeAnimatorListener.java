/*
 * Listens to the size-count animation on the junk-clean screen; start, repeat and cancel only log,
 * while the end starts the actual clean. On end it hides the junk list layout and the collecting
 * animation, makes the window touchable again and sends CleanBtnClick with the activity's
 * sizeToClean to the view model. Android's Animator calls onAnimationEnd after onAnimationCancel
 * too, so a cancelled animation still starts the clean.
 */
package app.cleaner;

import android.view.WindowManager;
import android.animation.Animator;
import android.util.Log;

import com.ralravio.datarecovery.azt.presentation.phoneCleaner.CleanJunksActivity;

import app.ui.binding.JunkCleanBinding;

import intents.CleanBtnClick;

import kotlin.jvm.internal.Intrinsics;

import views.ViewUtils;

public final class SizeAnimatorListener implements Animator.AnimatorListener {
    public final CleanJunksActivity activity;

    public SizeAnimatorListener(CleanJunksActivity cleanJunksActivity) {
        this.activity = cleanJunksActivity;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
        Log.d(this.activity.TAG, "animateSizeValue() → animation cancelled");
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
        CleanJunksActivity cleanJunksActivity = this.activity;
        Log.d(cleanJunksActivity.TAG, "animateSizeValue() → animation ended, triggering CleanBtnClick");
        JunkCleanBinding junkCleanBinding = cleanJunksActivity.binding;
        // If binding was never set, the listener throws UninitializedPropertyAccessException
        // instead of starting the clean.
        if (junkCleanBinding != null) {
            ViewUtils.hide(junkCleanBinding.lyJunkFiles);
            JunkCleanBinding junkCleanBinding2 = cleanJunksActivity.binding;
            if (junkCleanBinding2 != null) {
                ViewUtils.hide(junkCleanBinding2.collectJunkAnim);
                // Clearing FLAG_NOT_TOUCHABLE lets the window take touches again.
                cleanJunksActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                // Sent last, after the UI is restored; the view model cancels any earlier clean
                // job before launching this one.
                cleanJunksActivity.getViewModel().handleEvent(new CleanBtnClick(cleanJunksActivity.sizeToClean));
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
        Log.d(this.activity.TAG, "animateSizeValue() → animation repeat");
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
        Log.d(this.activity.TAG, "animateSizeValue() → animation started");
    }
}
