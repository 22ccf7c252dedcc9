package splashads;

import android.animation.ValueAnimator;
import android.content.Intent;

import com.ralravio.datarecovery.azt.presentation.MainActivity;
import com.ralravio.datarecovery.azt.presentation.startUp.language.LanguageActivity;
import com.ralravio.datarecovery.azt.presentation.startUp.splash.SplashActivity;

import ads.interstitial.AdEventListener;

/**
 * The splash screen's ad listener. When the ad part is ready the held progress may finish; when
 * it ends the splash hands over: the first run to the language picker, later runs to home.
 */
public final class SplashAdListener implements AdEventListener {
    public final SplashActivity activity;
    public final int kind;

    public SplashAdListener(SplashActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onAdStateChanged() {
        // Loading is done: a bar held at 100 may end.
        activity.loadState.isComplete = true;
        // The flag is cleared first, so a later call does not try to resume the bar again.
        if (activity.animationPaused) {
            activity.animationPaused = false;
            ValueAnimator valueAnimator = activity.progressAnimator;
            // A null animator, or one that is already running, is left alone.
            if (valueAnimator != null && valueAnimator.isPaused()) {
                valueAnimator.resume();
            }
        }
    }

    @Override
    public final void onAdClosed() {
        // A late ad callback after the hand-over must not open a second screen.
        if (activity.isFinishing()) {
            return;
        }
        activity.loadState.isComplete = true;
        // MainActivity clears IS_FIRST_TIME_KEY once it is reached.
        boolean firstTime = activity.getPreferences().preferences.getBoolean("IS_FIRST_TIME_KEY", true);
        // The preference defaults to true, so a missing key counts as a first run and opens the
        // language picker.
        Intent intent = new Intent(activity, firstTime ? LanguageActivity.class : MainActivity.class);
        activity.startActivity(intent);
        // Finishing the splash removes it from the back stack, so Back on the next screen does not
        // come back here.
        activity.finish();
    }
}
