// Stand-in for an internal Vungle SDK view (com.vungle.ads.internal.ui.view, not served): its click is a no-op.
package com.vungle.ads.internal.ui.view;

import android.view.View;

public class p_2 {
    /** The view's click handler. */
    public static void a(p_2 view, View clicked) {
    }
}
