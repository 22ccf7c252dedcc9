// Stand-in for the AdMob Vungle adapter's com.vungle.mediation.VungleInterstitialAdapter. j and k are the adapter's
// own accessors of its banner and interstitial listeners (the ad listeners that its callbacks forward to).
package com.vungle.mediation;

import android.view.View;

import com.google.android.gms.ads.mediation.MediationBannerAdapter;
import com.google.android.gms.ads.mediation.MediationBannerListener;
import com.google.android.gms.ads.mediation.MediationInterstitialAdapter;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;

public class VungleInterstitialAdapter implements MediationInterstitialAdapter, MediationBannerAdapter {
    private MediationBannerListener mediationBannerListener;
    private MediationInterstitialListener mediationInterstitialListener;

    public static MediationBannerListener j(VungleInterstitialAdapter adapter) {
        return adapter.mediationBannerListener;
    }

    public static MediationInterstitialListener k(VungleInterstitialAdapter adapter) {
        return adapter.mediationInterstitialListener;
    }

    /**
     * Does nothing here, whereas the real adapter plays the loaded Vungle interstitial.
     */
    @Override
    public void showInterstitial() {
    }

    @Override
    public View getBannerView() {
        return null;
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }
}
