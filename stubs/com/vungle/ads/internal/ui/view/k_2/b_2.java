// Stand-in for a Vungle SDK internal (the Vungle SDK is not served).
package com.vungle.ads.internal.ui.view.k_2;

public class b_2 {
    public static void a(b_2 target) {
    }
}
