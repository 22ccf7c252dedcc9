package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.textview.MaterialTextView;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import androidx.viewbinding.ViewBinding;

/**
 * View references for the progress screen. The root is container, not holder.
 */
public final class ProgressBinding implements ViewBinding {

    public final ConstraintLayout container;

    public final ConstraintLayout holder;

    public final MaterialTextView progressText;

    public final MaterialTextView loadingText;

    public final LinearLayout progressLayout;

    public final CircularProgressBar progressBar;

    public final MaterialTextView valueText;

    public final ViewPager2 itemList;

    /**
     * The two ConstraintLayout arguments and the three MaterialTextView arguments are told apart
     * only by position. Keep the order when adding views.
     */
    public ProgressBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, MaterialTextView materialTextView, MaterialTextView materialTextView2, LinearLayout linearLayout, CircularProgressBar circularProgressBar, MaterialTextView materialTextView3, ViewPager2 viewPager2) {
        this.container = constraintLayout;
        this.holder = constraintLayout2;
        this.progressText = materialTextView;
        this.loadingText = materialTextView2;
        this.progressLayout = linearLayout;
        this.progressBar = circularProgressBar;
        this.valueText = materialTextView3;
        this.itemList = viewPager2;
    }

    @Override
    public final View getRoot() {
        // The first ConstraintLayout is returned as the root.
        return this.container;
    }
}
