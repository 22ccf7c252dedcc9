package binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import app.media.HeaderBinding;

/**
 * View binding of activity_premium (built by PremiumAction).
 */
public final class PremiumBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final LinearLayout btnPurchaseComplete;
    public final ShapeableImageView closeClick;
    public final HeaderBinding plans;
    public final MaterialTextView tvPrivacy;

    public PremiumBinding(ConstraintLayout rootView, LinearLayout btnPurchaseComplete, ShapeableImageView closeClick,
            HeaderBinding plans, MaterialTextView tvPrivacy) {
        this.rootView = rootView;
        this.btnPurchaseComplete = btnPurchaseComplete;
        this.closeClick = closeClick;
        this.plans = plans;
        this.tvPrivacy = tvPrivacy;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
