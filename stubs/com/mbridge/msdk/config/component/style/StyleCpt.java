// Stand-in for a Mintegral SDK internal (the Mintegral SDK is not served).
package com.mbridge.msdk.config.component.style;

public class StyleCpt {
    public static void g(StyleCpt target) {
    }
}
