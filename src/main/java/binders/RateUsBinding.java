/*
 * Holds the rate-us dialog's root, its btnRateus button and the rating bar, and returns the root
 * from getRoot. There is no inflate method, so whoever creates it must pass all three views.
 */
package binders;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of dialog_rate_us (built by SettingsActionFactory kind 5).
 */
public final class RateUsBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatButton btnRateus;
    public final AppCompatRatingBar ratingBar;

    public RateUsBinding(ConstraintLayout root, AppCompatButton btnRateus, AppCompatRatingBar ratingBar) {
        this.root = root;
        this.btnRateus = btnRateus;
        this.ratingBar = ratingBar;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
