// Stand-in for com.mbridge.msdk.config.dynamic.baseview.ComponentButton (Mintegral SDK, not served): its click is a no-op.
package com.mbridge.msdk.config.dynamic.baseview;

import android.view.View;

public class ComponentButton {
    /** The view's click handler. */
    public static void a(ComponentButton component, View view) {
    }
}
