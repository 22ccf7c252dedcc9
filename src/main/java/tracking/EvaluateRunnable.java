package tracking;

import android.webkit.WebView;

import app.omid.OmidBridgeCaller;

/**
 * Runs a bridge script in a web view on the web view's own thread.
 */
public final class EvaluateRunnable implements Runnable {
    public final OmidBridgeCaller caller;
    public final WebView webView;
    public final String script;
    public final int kind;

    public EvaluateRunnable(OmidBridgeCaller caller, WebView webView, String script, int kind) {
        this.caller = caller;
        this.webView = webView;
        this.script = script;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Post this runnable to the web view, because a WebView must be used on its own thread.
        // evaluateScript is static.
        OmidBridgeCaller.evaluateScript(this.webView, this.script);
    }
}
