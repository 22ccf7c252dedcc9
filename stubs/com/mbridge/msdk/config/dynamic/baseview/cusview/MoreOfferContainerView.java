// Stand-in for com.mbridge.msdk.config.dynamic.baseview.cusview.MoreOfferContainerView (Mintegral SDK, not served): its click handlers are no-ops.
package com.mbridge.msdk.config.dynamic.baseview.cusview;

import android.view.View;

public class MoreOfferContainerView {
    /** The view's click handler. */
    public static void c(MoreOfferContainerView container, View view) {
    }

    public static void b(MoreOfferContainerView target) {
    }
}
