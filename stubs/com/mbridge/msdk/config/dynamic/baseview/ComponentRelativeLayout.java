// Stand-in for com.mbridge.msdk.config.dynamic.baseview.ComponentRelativeLayout (Mintegral SDK, not served): its click is a no-op.
package com.mbridge.msdk.config.dynamic.baseview;

import android.view.View;

public class ComponentRelativeLayout {
    /** The view's click handler. */
    public static void a(ComponentRelativeLayout component, View view) {
    }
}
