// Stand-in for com.mbridge.msdk.config.dynamic.baseview.ComponentLinearLayout (Mintegral SDK, not served): its click is a no-op.
package com.mbridge.msdk.config.dynamic.baseview;

import android.view.View;

public class ComponentLinearLayout {
    /** The view's click handler. */
    public static void a(ComponentLinearLayout component, View view) {
    }
}
