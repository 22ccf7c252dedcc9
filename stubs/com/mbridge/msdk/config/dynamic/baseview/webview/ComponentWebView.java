// Stand-in for com.mbridge.msdk.config.dynamic.baseview.webview.ComponentWebView (Mintegral SDK, not served): its click is a no-op.
package com.mbridge.msdk.config.dynamic.baseview.webview;

import android.view.View;

public class ComponentWebView {
    /** The view's click handler. */
    public static void a(ComponentWebView component, View view) {
    }
}
