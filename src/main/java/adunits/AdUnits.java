/*
 * Looks up the ad-unit id for a placement in string resources. The splash interstitial has its own
 * id, every other interstitial placement shares one id, and every native placement gets the same
 * native id.
 */
package adunits;

import android.content.Context;

import com.ralravio.datarecovery.azt.R;

import ads.interstitial.AdPlacement;
import app.ads.nativead.NativeAdPlacement;

/**
 * The ad-unit id of each placement, from the app's string resources.
 */
public final class AdUnits {
    private AdUnits() {
    }

    public static String getAdUnitId(Context context, AdPlacement placement) {
        return context.getString(placement == AdPlacement.SPLASH_INTER ? R.string.splash_interstitial_ad : R.string.interstitial_ad);
    }

    public static String getAdUnitId(Context context, NativeAdPlacement placement) {
        return context.getString(R.string.native_ad);
    }
}
