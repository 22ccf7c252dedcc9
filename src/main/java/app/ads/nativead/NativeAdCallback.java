/*
 * Receives the ad loaded for a NativeAdActivity and stores it in the field chosen by mode: 0 fills
 * nativeAd, any other value fills secondaryNativeAd. Before storing, it checks that the activity
 * is not finishing, destroyed or changing configuration. If any of these holds, the ad is dropped
 * and the manager's listener stays as it was.
 */
package app.ads.nativead;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class NativeAdCallback implements Function1 {
    public final int mode;
    public final NativeAdActivity activity;

    public NativeAdCallback(NativeAdActivity nativeAdActivity, int mode) {
        this.mode = mode;
        this.activity = nativeAdActivity;
    }

    @Override
    public final Object invoke(Object ad) {
        switch (this.mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(ad, "ad");
                NativeAdActivity nativeAdActivity = this.activity;
                // Cleared before the state check, so refreshAd can request again even when this ad
                // is dropped.
                nativeAdActivity.isLoading = false;
                if (!nativeAdActivity.getActivityContext().isFinishing() && !nativeAdActivity.getActivityContext().isDestroyed() && !nativeAdActivity.getActivityContext().isChangingConfigurations()) {
                    NativeAdManager adManager = nativeAdActivity.getNativeAdManager();
                    // The request is done, so the pending listener is cancelled and removed before
                    // the ad is kept.
                    AdCallback adCallback = adManager.listener;
                    if (adCallback != null) {
                        adCallback.cancel();
                    }
                    adManager.listener = null;
                    nativeAdActivity.nativeAd = ad;
                }
                return Unit.INSTANCE;
            }
            default: {
                Intrinsics.checkNotNullParameter(ad, "ad");
                NativeAdActivity nativeAdActivity = this.activity;
                // Same checks as mode 0, made on the activity itself rather than through
                // getActivityContext; isLoading is not touched here.
                if (!nativeAdActivity.isFinishing() && !nativeAdActivity.isDestroyed() && !nativeAdActivity.isChangingConfigurations()) {
                    NativeAdManager adManager = nativeAdActivity.getNativeAdManager();
                    AdCallback adCallback = adManager.listener;
                    if (adCallback != null) {
                        adCallback.cancel();
                    }
                    adManager.listener = null;
                    nativeAdActivity.secondaryNativeAd = ad;
                }
                return Unit.INSTANCE;
            }
        }
    }
}
