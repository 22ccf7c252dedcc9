// Stand-in for com.mbridge.msdk.config.dynamic.baseview.ComponentImageView (Mintegral SDK, not served): its click is a no-op.
package com.mbridge.msdk.config.dynamic.baseview;

import android.view.View;

public class ComponentImageView {
    /** The view's click handler. */
    public static void a(ComponentImageView component, View view) {
    }
}
