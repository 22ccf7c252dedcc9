// Stand-in for com.mbridge.msdk.config.dynamic.baseview.ComponentScrollView (Mintegral SDK, not served): its click is a no-op.
package com.mbridge.msdk.config.dynamic.baseview;

import android.view.View;

public class ComponentScrollView {
    /** The view's click handler. */
    public static void a(ComponentScrollView component, View view) {
    }
}
