/*
 * The privacy policy screen's web client. It hides the binding's progress view when a page
 * finishes and, when a main-frame load fails, also shows the no-internet text.
 */
package web;

import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ralravio.datarecovery.azt.presentation.privacyPolicy.PrivacyPolicyActivity;

/**
 * The privacy page's web client (kind 1): the spinner goes when the page has loaded, and a failed
 * page load shows the no-internet text.
 */
public final class PolicyWebViewClient extends WebViewClient {
    public final PrivacyPolicyActivity activity;
    public final int kind;

    public PolicyWebViewClient(PrivacyPolicyActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        this.activity.getBinding().progress.setVisibility(View.GONE);
    }

    @Override
    public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        // A failed sub-resource, such as an image or script, is ignored here, so a page with one
        // broken asset does not show the no-internet text.
        if (request.isForMainFrame()) {
            this.activity.getBinding().progress.setVisibility(View.GONE);
            this.activity.getBinding().tvNoInternet.setVisibility(View.VISIBLE);
        }
    }
}
