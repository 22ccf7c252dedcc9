/*
 * Keeps the views of a video screen in fields set once by the constructor. These are a media3
 * PlayerView, a pager, a loading animation, an action button and a nested toolbar binding.
 */
package app.ui.binding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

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
     * root and content are both ConstraintLayout, at the first and last positions; swapping them
     * would make getRoot return the inner layout.
     */
    public VideoBinding(ConstraintLayout root, ToolbarBinding toolbar, MaterialButton actionButton, ViewPager2 pager, CardView card, PlayerView playerView, LottieAnimationView loadingAnimation, ConstraintLayout content) {
        this.root = root;
        this.toolbar = toolbar;
        this.actionButton = actionButton;
        this.pager = pager;
        this.card = card;
        this.playerView = playerView;
        this.loadingAnimation = loadingAnimation;
        this.content = content;
    }

    /**
     * Returns root, the outermost layout, rather than content.
     */
    @Override
    public final View getRoot() {
        return this.root;
    }
}
