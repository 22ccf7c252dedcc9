// Stand-in helper for Google Mobile Ads (play-services-ads): answers every load at once, on the main thread, with no fill.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

final class StandIn {
    private StandIn() {
    }

    /** The error every load gets here: no ad to show (AdRequest.ERROR_CODE_NO_FILL). */
    static LoadAdError noFill() {
        return new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", MobileAds.ERROR_DOMAIN, null, null);
    }

    /** Posts to the main looper, as the SDK answers its callbacks. */
    static void onMain(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
