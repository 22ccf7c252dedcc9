// Stand-in for a Vungle SDK internal (the Vungle SDK is not served).
package com.vungle.ads.internal.load;

public class c_2 {
    public static void a(c_2 target) {
    }
}
