// Stand-in for a Mintegral SDK internal (the Mintegral SDK is not served).
package com.mbridge.msdk.config.component.common.file;

public class a_2 {
    public static void l(String path) {
    }
}
