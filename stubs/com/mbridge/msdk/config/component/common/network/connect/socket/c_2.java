// Stand-in for a Mintegral SDK internal (the Mintegral SDK is not served).
package com.mbridge.msdk.config.component.common.network.connect.socket;

public class c_2 {
    public static void a(c_2 target) {
    }
}
