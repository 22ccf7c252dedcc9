// Stand-in for com.mbridge.msdk.config.dynamic.baseview.ComponentInduceClickView (Mintegral SDK, not served): its click is a no-op.
package com.mbridge.msdk.config.dynamic.baseview;

import android.view.View;

public class ComponentInduceClickView {
    /** The view's click handler. */
    public static void a(ComponentInduceClickView component, View view) {
    }
}
