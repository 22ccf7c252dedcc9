package app.ui.binding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

/**
 * View references for the video screen, including the player view and a pager.
 */
public final class VideoBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final ToolbarBinding toolbar;

    public final MaterialButton actionButton;

    public final ViewPager2 pager;

    public final CardView card;

    public final PlayerView playerView;

    public final LottieAnimationView loadingAnimation;

    public final ConstraintLayout content;

    /**
     * The outer ConstraintLayout comes first and becomes root. The trailing ConstraintLayout
     * becomes content.
     */
    public VideoBinding(ConstraintLayout constraintLayout, ToolbarBinding toolbarBinding, MaterialButton materialButton, ViewPager2 viewPager2, CardView cardView, PlayerView playerView, LottieAnimationView lottieAnimationView, ConstraintLayout constraintLayout2) {
        this.root = constraintLayout;
        this.toolbar = toolbarBinding;
        this.actionButton = materialButton;
        this.pager = viewPager2;
        this.card = cardView;
        this.playerView = playerView;
        this.loadingAnimation = lottieAnimationView;
        this.content = constraintLayout2;
    }

    @Override
    public final View getRoot() {
        // Returns the outer layout, not content.
        return this.root;
    }
}
