// Stand-in for com.mbridge.msdk.config.dynamic.baseview.ComponentHorizontalScrollView (Mintegral SDK, not served): its click is a no-op.
package com.mbridge.msdk.config.dynamic.baseview;

import android.view.View;

public class ComponentHorizontalScrollView {
    /** The view's click handler. */
    public static void a(ComponentHorizontalScrollView component, View view) {
    }
}
