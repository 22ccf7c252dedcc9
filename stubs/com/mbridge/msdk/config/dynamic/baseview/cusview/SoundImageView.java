// Stand-in for com.mbridge.msdk.config.dynamic.baseview.cusview.SoundImageView (Mintegral SDK, not served): its click is a no-op.
package com.mbridge.msdk.config.dynamic.baseview.cusview;

import android.view.View;

public class SoundImageView {
    /** The view's click handler. */
    public static void b(SoundImageView view, View clicked) {
    }
}
