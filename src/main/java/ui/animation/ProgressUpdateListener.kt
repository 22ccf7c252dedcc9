package ui.animation

import android.animation.ValueAnimator
import android.graphics.drawable.Drawable
import android.view.View
import androidx.media3.ui.DefaultTimeBar
import app.ui.binding.ActivityMainBinding
import app.ui.binding.SelectionBarBinding
import com.airbnb.lottie.AsyncUpdates
import com.airbnb.lottie.LottieDrawable
import com.google.android.material.card.MaterialCardView
import com.ralravio.datarecovery.azt.presentation.startUp.splash.SplashActivity
import com.ralravio.datarecovery.azt.utils.StorageGaugeView

/** Update listener shared by several animations; [kind] selects how [target] is updated. */
class ProgressUpdateListener(
    val target: Any,
    val kind: Int,
) : ValueAnimator.AnimatorUpdateListener {
    /**
     * The kind must match the type of target, or the cast throws ClassCastException. Every branch
     * that reads the animated value expects a Float.
     */
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> {
                val activity = target as SplashActivity
                // While paused, updates are ignored, so the shown progress stays where it stopped.
                if (activity.animationPaused) return

                val value = animation.getAnimatedValue() as Float
                val targetProgress = value.toInt()

                activity.updateProgress(targetProgress)

                // If the bar reaches 100 before loading is complete, the running animator is
                // paused and the bar is held at 100 instead of finishing.
                if (targetProgress == 100 && !activity.loadState.isComplete) {
                    // Only a running animator is paused.
                    activity.progressAnimator?.takeIf { it.isRunning }?.pause()
                    activity.animationPaused = true
                    activity.updateProgress(100)
                    return
                }
            }
            1 -> {
                // Material's ClearTextEndIconDelegate (and its endIconView) is not public: the
                // target is the end icon view itself.
                (target as View).alpha = animation.getAnimatedValue() as Float
            }
            2 -> {
                val gauge = target as StorageGaugeView
                gauge.animationProgress = animation.getAnimatedValue() as Float
                gauge.invalidate()
            }
            3 -> {
                val binding = target as ActivityMainBinding
                val animatedValue = animation.getAnimatedValue() as Float
                val animatedProgress = animatedValue.toFloat()
                // For example, 42.36 shows as "42.4%". The decimal separator follows the default
                // locale.
                binding.percentageTextView.text = String.format("%.1f%%", animatedValue)
                // The animator runs from 0 to 100, but Lottie progress runs from 0 to 1, so 50
                // becomes 0.5.
                binding.startAnimation.progress = animatedProgress / 100f
            }
            4 -> {
                val drawable = target as LottieDrawable
                // A null mode counts as AUTOMATIC. Only ENABLED takes the invalidateSelf path.
                if ((drawable.asyncUpdates ?: AsyncUpdates.AUTOMATIC) == AsyncUpdates.ENABLED) {
                    drawable.invalidateSelf()
                } else {
                    // The composition layer is private to LottieDrawable: its public progress
                    // setter forwards the animator's absolute value (getProgress) to it.
                    drawable.progress = drawable.progress
                }
            }
            5 -> {
                // Material's MaterialCardViewHelper is not public: the target is its card, whose
                // checked icon is the helper's.
                val fade = target as MaterialCardView
                val currentValue = animation.getAnimatedValue() as Float
                // The 0–1 value becomes a 0–255 alpha. toInt truncates, so 0.5 gives 127.
                val calculation = (255 * currentValue).toInt()
                fade.checkedIcon?.alpha = calculation
                // The helper's private checkedAnimationProgress cannot be set from here.
            }
            6 -> {
                (target as Drawable).invalidateSelf()
            }
            7 -> {
                val binding = target as SelectionBarBinding
                val animatedValue = animation.animatedValue as Float
                binding.percentageTextView.text = String.format("%.1f%%", animatedValue)
                val progressAnimation = binding.startAnimation
                progressAnimation.setProgress((animatedValue / 100f))
            }
            8 -> {
                val view = target as DefaultTimeBar
                // DefaultTimeBar's private scrubberScale cannot be set from here; the whole view is
                // redrawn, its private seekBounds included.
                view.invalidate()
            }
            else -> {
                // Every kind other than 0–8 lands here: the target must be a View, and nothing is
                // updated.
                val view = target as View
            }
        }
    }
}
