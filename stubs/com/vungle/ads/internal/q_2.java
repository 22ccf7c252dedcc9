// Stand-in for a Vungle SDK internal (the Vungle SDK is not served).
package com.vungle.ads.internal;

public class q_2 {
    public static void b(q_2 target) {
    }
}
