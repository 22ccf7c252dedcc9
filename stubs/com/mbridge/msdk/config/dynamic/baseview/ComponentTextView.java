// Stand-in for com.mbridge.msdk.config.dynamic.baseview.ComponentTextView (Mintegral SDK, not served): its click is a no-op.
package com.mbridge.msdk.config.dynamic.baseview;

import android.view.View;

public class ComponentTextView {
    /** The view's click handler. */
    public static void a(ComponentTextView component, View view) {
    }
}
