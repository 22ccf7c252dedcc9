/*
 * Holds the media screen's views as final fields set by the constructor, including a nested
 * toolbar binding and a Lottie animation view. There is no inflate, so the caller supplies views
 * it has already found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * View binding of activity_photos (MediaActivity), built by DeferredFactory kind 11. gv_folder is required by
 * the lookup but not kept: MediaActivity finds it by id.
 */
public final class MediaBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout allData;
    public final MaterialButton btnRecover;
    public final ShapeableImageView noData;
    public final ProgressBar progress;
    public final LottieAnimationView startAnimation;
    public final ToolbarBinding toolbar;

    /**
     * Arguments are stored without checks, and only these seven are kept, so any other view in the
     * layout has to be reached through root or its own lookup.
     */
    public MediaBinding(ConstraintLayout root, ConstraintLayout allData, MaterialButton btnRecover, ShapeableImageView noData, ProgressBar progress, LottieAnimationView startAnimation, ToolbarBinding toolbar) {
        this.root = root;
        this.allData = allData;
        this.btnRecover = btnRecover;
        this.noData = noData;
        this.progress = progress;
        this.startAnimation = startAnimation;
        this.toolbar = toolbar;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
