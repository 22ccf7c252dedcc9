/*
 * Holds the recovered-files screen's views and can build itself from a fresh inflation. inflate
 * inflates the layout with no parent, then looks up each required child by id in a fixed order,
 * wrapping the toolbar child in its own ToolbarBinding. The binding is constructed only once every
 * lookup has returned non-null. If any lookup fails, the shared id variable still holds that
 * view's id, so the exception names the first missing view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.ralravio.datarecovery.azt.R;

/**
 * View binding of activity_quadavik, the recovered-files screen: toolbar with the tabs, pager,
 * native ad container, empty view, progress views and the loading overlay.
 */
public final class QuadaVikBinding implements ViewBinding {
    /**
     * The inflated layout's top-level view, cast from the inflated View; getRoot hands this back.
     */
    public final ConstraintLayout root;
    /**
     * A nested binding built from the toolbar child, so the toolbar's own views are reached
     * through it rather than through fields here.
     */
    public final ToolbarBinding toolbar;
    public final ViewPager2 viewPager;
    public final LinearLayout adContainer;
    public final LinearLayout emptyLayout;
    public final ProgressBar progressCircular;
    public final TextView progressText;
    public final ProgressBar progressBar1;
    public final TextView actionState;
    public final View divider;
    public final FrameLayout loadingView;

    /**
     * Stores each view exactly as given, with no null checks; inflate calls this only after every
     * lookup has succeeded.
     */
    public QuadaVikBinding(ConstraintLayout root, ToolbarBinding toolbar, ViewPager2 viewPager, LinearLayout adContainer,
            LinearLayout emptyLayout, ProgressBar progressCircular, TextView progressText, ProgressBar progressBar1,
            TextView actionState, View divider, FrameLayout loadingView) {
        this.root = root;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
        this.adContainer = adContainer;
        this.emptyLayout = emptyLayout;
        this.progressCircular = progressCircular;
        this.progressText = progressText;
        this.progressBar1 = progressBar1;
        this.actionState = actionState;
        this.divider = divider;
        this.loadingView = loadingView;
    }

    /**
     * Returns the same stored root on every call.
     */
    @Override
    public final View getRoot() {
        return this.root;
    }

    /**
     * Passing a null parent with attachToRoot false leaves the returned root detached and without
     * parent layout params until the caller adds it somewhere.
     */
    public static QuadaVikBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_quadavik, null, false);
        // id is reassigned before each lookup so that, on failure, it still names the view that
        // was not found. For example, if viewPager is absent, id equals R.id.viewPager when the
        // throw is reached.
        int id = R.id.toolbar;
        View toolbarView = ViewBindings.findChildViewById(view, id);
        if (toolbarView != null) {
            // The toolbar child is bound as its own binding before any of the later ids are looked
            // up.
            ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);
            id = R.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(view, id);
            if (viewPager != null) {
                id = R.id.adContainer;
                LinearLayout adContainer = ViewBindings.findChildViewById(view, id);
                if (adContainer != null) {
                    id = R.id.emptyLayout;
                    LinearLayout emptyLayout = ViewBindings.findChildViewById(view, id);
                    if (emptyLayout != null) {
                        id = R.id.progressCircular;
                        ProgressBar progressCircular = ViewBindings.findChildViewById(view, id);
                        if (progressCircular != null) {
                            id = R.id.progressText;
                            TextView progressText = ViewBindings.findChildViewById(view, id);
                            if (progressText != null) {
                                id = R.id.progressBar1;
                                ProgressBar progressBar1 = ViewBindings.findChildViewById(view, id);
                                if (progressBar1 != null) {
                                    id = R.id.actionState;
                                    TextView actionState = ViewBindings.findChildViewById(view, id);
                                    if (actionState != null) {
                                        id = R.id.divider;
                                        View divider = ViewBindings.findChildViewById(view, id);
                                        if (divider != null) {
                                            id = R.id.loadingView;
                                            FrameLayout loadingView = ViewBindings.findChildViewById(view, id);
                                            if (loadingView != null) {
                                                // The cast assumes the layout's top view is a
                                                // ConstraintLayout. A different root type would
                                                // throw ClassCastException here rather than the
                                                // missing-view exception.
                                                return new QuadaVikBinding((ConstraintLayout) view, toolbar, viewPager, adContainer,
                                                        emptyLayout, progressCircular, progressText, progressBar1, actionState, divider,
                                                        loadingView);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup above returned null; getResourceName turns the numeric id into
        // its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
