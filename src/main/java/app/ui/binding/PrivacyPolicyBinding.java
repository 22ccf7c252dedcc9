/*
 * Holds the policy screen's views, set once by the constructor: a nested toolbar binding, a
 * WebView, a progress bar and a text view named tvNoInternet. There is no inflate, so the caller
 * finds the views first.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

/**
 * View binding of activity_privacy_policy (built by PrivacyPolicyAction kind 1).
 */
public final class PrivacyPolicyBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ToolbarBinding toolbar;
    public final WebView webView;
    public final ProgressBar progress;
    public final MaterialTextView tvNoInternet;

    /**
     * No argument is null-checked, and getRoot returns root.
     */
    public PrivacyPolicyBinding(ConstraintLayout root, ToolbarBinding toolbar, WebView webView, ProgressBar progress, MaterialTextView tvNoInternet) {
        this.root = root;
        this.toolbar = toolbar;
        this.webView = webView;
        this.progress = progress;
        this.tvNoInternet = tvNoInternet;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
