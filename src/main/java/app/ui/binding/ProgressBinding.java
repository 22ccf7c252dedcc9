/*
 * Bundles the views of a progress screen, a circular progress bar with its text views and a
 * ViewPager2. They are held as final fields set once by the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.textview.MaterialTextView;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import androidx.viewbinding.ViewBinding;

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
     * progressText, loadingText and valueText are all MaterialTextView, at the third, fourth and
     * seventh positions. A misordered call compiles but shows text in the wrong view.
     */
    public ProgressBinding(ConstraintLayout container, ConstraintLayout holder, MaterialTextView progressText, MaterialTextView loadingText, LinearLayout progressLayout, CircularProgressBar progressBar, MaterialTextView valueText, ViewPager2 itemList) {
        this.container = container;
        this.holder = holder;
        this.progressText = progressText;
        this.loadingText = loadingText;
        this.progressLayout = progressLayout;
        this.progressBar = progressBar;
        this.valueText = valueText;
        this.itemList = itemList;
    }

    /**
     * The root is container, not holder.
     */
    @Override
    public final View getRoot() {
        return this.container;
    }
}
