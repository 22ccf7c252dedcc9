/*
 * Builds a JavaScript call on window.omidBridge and runs it in a WebView on that WebView's handler
 * thread. The script is guarded, so nothing happens on a page without the bridge.
 */
package app.omid;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.WebView;

import tracking.EvaluateRunnable;

public final class OmidBridgeCaller {
    public static final OmidBridgeCaller INSTANCE = new OmidBridgeCaller();

    /**
     * For example, setState with the args foregrounded and 7 yields
     * if(window.omidBridge!==undefined){omidBridge.setState("foregrounded",7)}. A null WebView
     * does nothing.
     */
    public final void callOmidBridge(WebView webView, String method, Object... args) {
        if (webView != null) {
            StringBuilder builder = new StringBuilder(128);
            builder.append("if(window.");
            builder.append("omidBridge");
            builder.append("!==undefined){");
            builder.append("omidBridge");
            builder.append('.');
            builder.append(method);
            builder.append('(');
            if (args.length > 0) {
                for (Object arg : args) {
                    if (arg == null) {
                        builder.append("null");
                    } else if (arg instanceof String) {
                        String token = arg.toString();
                        // JSON objects are passed through unquoted
                        if (!token.startsWith("{")) {
                            char quote = '"';
                            builder.append(quote).append(token).append(quote);
                        } else {
                            builder.append(token);
                        }
                    } else {
                        // Numbers, booleans and other objects are written in their toString form,
                        // unquoted.
                        builder.append(arg);
                    }

                    builder.append(",");
                }

                // Drops the comma after the last argument. With no arguments, no comma was
                // written, so this step is skipped.
                builder.setLength(builder.length() - 1);
            }

            builder.append(")}");
            String script = builder.toString();
            Handler handler = webView.getHandler();
            // A WebView that is not attached to a window has no handler, so the main looper is
            // used instead.
            if (handler == null) {
                handler = new Handler(Looper.getMainLooper());
            }

            // Runs the script at once when already on the handler's thread; otherwise it posts the
            // work so evaluation happens on that thread.
            if (Looper.myLooper() == handler.getLooper()) {
                evaluateScript(webView, script);
            } else {
                handler.post(new EvaluateRunnable(this, webView, script, 1));
            }

        }
    }

    public static void evaluateScript(WebView webView, String script) {
        if (webView != null && !TextUtils.isEmpty(script)) {
            try {
                try {
                    webView.evaluateJavascript(script, null);
                } catch (IllegalStateException stateException) {
                    webView.loadUrl("javascript: " + script);
                }

            } catch (Exception exception) {
                exception.getMessage();
            }
        }
    }
}
