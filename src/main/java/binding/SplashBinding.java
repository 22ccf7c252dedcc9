package binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textview.MaterialTextView;

/**
 * View references of the splash screen (layout activity_splash): the logo animation, the progress
 * bar with its percentage text, and the loading view hidden once loading starts.
 */
public final class SplashBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final LottieAnimationView animationView;

    public final ProgressBar progressBar;

    public final LinearLayout loadingView;

    public final MaterialTextView percentText;

    /**
     * Parameters carry the layout's id names: the splash animation becomes animationView,
     * progressContainer becomes loadingView, and progressText becomes percentText.
     */
    public SplashBinding(ConstraintLayout root, LottieAnimationView lottieAnimationSplash, ProgressBar progressBar, LinearLayout progressContainer, MaterialTextView progressText) {
        this.root = root;
        this.animationView = lottieAnimationSplash;
        this.progressBar = progressBar;
        this.loadingView = progressContainer;
        this.percentText = progressText;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
