// Stand-in for com.mbridge.msdk.config.dynamic.baseview.ComponentListView (Mintegral SDK, not served): its click is a no-op.
package com.mbridge.msdk.config.dynamic.baseview;

import android.view.View;

public class ComponentListView {
    /** The view's click handler. */
    public static void a(ComponentListView component, View view) {
    }
}
