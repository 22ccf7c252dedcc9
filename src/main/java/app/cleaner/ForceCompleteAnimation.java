/*
 * Runnable that switches one category icon from its current animation to the one-shot completion
 * animation and logs which index finished. It is posted per icon, and the index is used only in
 * the log line.
 */
package app.cleaner;

import android.view.View;
import android.util.Log;

import com.airbnb.lottie.LottieAnimationView;
import com.ralravio.datarecovery.azt.R;
import com.ralravio.datarecovery.azt.presentation.phoneCleaner.CleanJunksActivity;

/**
 * Plays the completion animation once on one category icon and tags it "force_complete", which
 * ArrowAnimationUpdater leaves alone afterwards.
 */
public final class ForceCompleteAnimation implements Runnable {
    public final CleanJunksActivity activity;
    public final int index;
    public final LottieAnimationView view;

    public ForceCompleteAnimation(CleanJunksActivity activity, int index, LottieAnimationView view) {
        this.activity = activity;
        this.index = index;
        this.view = view;
    }

    @Override
    public void run() {
        Log.d(this.activity.TAG, "showCompleteAnimationOnAll() → icon[" + this.index + "] complete");
        LottieAnimationView view = this.view;
        // The tag is set before anything else, so code that checks it during the switch already
        // treats the icon as complete.
        view.setTag("force_complete");
        // Cancels whatever was playing before the composition is replaced.
        view.cancelAnimation();
        view.setAnimation(R.raw.implement_complete);
        // A repeat count of 0 plays the completion animation once instead of looping.
        view.setRepeatCount(0);
        view.setSpeed(1.0f);
        // Made visible in case the icon had been hidden.
        view.setVisibility(View.VISIBLE);
        view.playAnimation();
    }
}
