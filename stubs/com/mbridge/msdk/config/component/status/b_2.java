// Stand-in for a Mintegral SDK internal (the Mintegral SDK is not served).
package com.mbridge.msdk.config.component.status;

public class b_2 {
    public static void a(b_2 target) {
    }
}
