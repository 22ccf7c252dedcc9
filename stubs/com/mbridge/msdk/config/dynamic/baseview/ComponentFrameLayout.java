// Stand-in for com.mbridge.msdk.config.dynamic.baseview.ComponentFrameLayout (Mintegral SDK, not served): its click is a no-op.
package com.mbridge.msdk.config.dynamic.baseview;

import android.view.View;

public class ComponentFrameLayout {
    /** The view's click handler. */
    public static void a(ComponentFrameLayout component, View view) {
    }
}
