/*
 * A no-argument function object whose kind picks its job for the privacy policy screen. Kind 0
 * closes the activity. Any other value inflates the screen layout and returns its view binding.
 * The binding needs four child views, and the first one missing ends the build with an exception
 * that names it.
 */
package app.privacypolicy;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.ui.binding.PrivacyPolicyBinding;
import app.ui.binding.ToolbarBinding;

import com.google.android.material.textview.MaterialTextView;
import com.ralravio.datarecovery.azt.R;
import com.ralravio.datarecovery.azt.presentation.privacyPolicy.PrivacyPolicyActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PrivacyPolicyAction implements Function0 {
    public final PrivacyPolicyActivity activity;
    public final int kind;

    public PrivacyPolicyAction(PrivacyPolicyActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Kind 0 returns Unit after finish, so callers get no binding from it.
        switch (this.kind) {
            case 0: {
                this.activity.finish();
                return Unit.INSTANCE;
            }
            default: {
                // Inflated with no parent and without attaching, so the caller decides where the
                // root goes.
                View root = this.activity.getLayoutInflater().inflate(R.layout.activity_privacy_policy, null, false);
                // id always holds the view being looked up, so on failure it names the first
                // missing one; if the toolbar and WebView are found but the progress bar is not,
                // the error reports progress.
                int id = R.id.action_bar;
                View actionBar = ViewBindings.findChildViewById(root, R.id.action_bar);
                if (actionBar != null) {
                    ToolbarBinding toolbarBinding = ToolbarBinding.bind(actionBar);
                    id = R.id.mWebView;
                    WebView webView = (WebView) ViewBindings.findChildViewById(root, R.id.mWebView);
                    if (webView != null) {
                        // The root itself must be a ConstraintLayout, or this cast throws
                        // ClassCastException.
                        ConstraintLayout layout = (ConstraintLayout) root;
                        id = R.id.progress;
                        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(root, R.id.progress);
                        if (progressBar != null) {
                            id = R.id.tvNoInternet;
                            MaterialTextView noInternetText = (MaterialTextView) ViewBindings.findChildViewById(root, R.id.tvNoInternet);
                            if (noInternetText != null) {
                                return new PrivacyPolicyBinding(layout, toolbarBinding, webView, progressBar, noInternetText);
                            }
                        }
                    }
                }

                // Every missing view ends here with a NullPointerException carrying the full
                // resource name.
                String missingId = root.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
    }
}
