// Stand-in for com.mbridge.msdk.config.dynamic.baseview.ComponentGridView (Mintegral SDK, not served): its click is a no-op.
package com.mbridge.msdk.config.dynamic.baseview;

import android.view.View;

public class ComponentGridView {
    /** The view's click handler. */
    public static void a(ComponentGridView component, View view) {
    }
}
