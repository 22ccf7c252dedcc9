// Stand-in for a Mintegral SDK internal (the Mintegral SDK is not served).
package com.mbridge.msdk.config.component.info.provider.subprovider;

public class a_2 {
    public static void a(a_2 target) {
    }
}
