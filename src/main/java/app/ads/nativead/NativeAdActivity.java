/*
 * Shows a native ad inside a LinearLayout frame for an activity and keeps the loaded ad objects
 * until the screen is destroyed. showNativeAd records the placement, position, layout size and
 * frame, then calls refreshAd. refreshAd shows a shimmer, swaps the manager's single pending
 * listener and asks NativeAdManager for an ad; NativeAdCallback in mode 0 later stores the result
 * in nativeAd. loadAndShowAd runs the same sequence for the exit placement, storing into
 * secondaryNativeAd through mode 1. onPause cancels the pending listener, onResume retries
 * refreshAd, and onDestroy releases both ads.
 */
package app.ads.nativead;

import android.view.View;
import android.widget.LinearLayout;

import app.base.BaseActivity;

import com.google.android.gms.ads.nativead.NativeAd;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;

import loader.NativeAdLoader;

import app.wrappers.TaggedListener;

public abstract class NativeAdActivity extends BaseActivity {
    /**
     * Set by showNativeAd and cleared in onDestroy; refreshAd does nothing while it is false.
     */
    public boolean isActive;
    /**
     * Set before an ad request and cleared by NativeAdCallback mode 0, so refreshAd does not start
     * a second request while one is pending.
     */
    public boolean isLoading;
    public LinearLayout adFrame = null;
    public boolean showAd = false;
    public int adPosition = 0;
    public NativeAdPlacement adPlacement = NativeAdPlacement.MAIN_NATIVE;
    /**
     * Typed as Object, so onDestroy only calls destroy when it holds a NativeAd; while non-null,
     * refreshAd makes no new request.
     */
    public Object nativeAd = null;
    public boolean isSmallLayout = false;
    /**
     * Ad for the exit placement; while it is non-null, loadAndShowAd makes no new request.
     */
    public Object secondaryNativeAd = null;

    @Override
    public void onAdsReady() {
        // Closes the activity when the base class reports ads ready; subclasses may override this.
        finish();
    }

    public final void showNativeAd(NativeAdPlacement type, boolean showAd, int position, LinearLayout adFrame, boolean smallLayout) {
        Intrinsics.checkNotNullParameter(adFrame, "adFrame");
        this.adPlacement = type;
        this.showAd = showAd;
        this.isSmallLayout = smallLayout;
        this.adFrame = adFrame;
        this.adPosition = position;
        this.isActive = true;
        // All request fields are set first because refreshAd reads them rather than taking
        // parameters.
        refreshAd();
    }

    public final void loadAndShowAd(boolean showAd, int position, LinearLayout container) {
        // Requests only when the caller wants an ad, the app is not purchased and billing is
        // connected; any other case hides and empties the container.
        if (showAd && !getPreferences().isAppPurchased() && getBilling().isConnected()) {
            if (this.secondaryNativeAd == null) {
                NativeAdManager adManager = getNativeAdManager();
                AppCompatActivity activityContext = getActivityContext();
                // getClass only forces a null check on the manager before the static showShimmer
                // call.
                adManager.getClass();
                NativeAdManager.showShimmer(container, position, activityContext);
                NativeAdManager adManager2 = getNativeAdManager();
                NativeAdLoader nativeAdLoader = new NativeAdLoader(this, position, container);
                // The manager holds one pending listener, so the old one is cancelled before it is
                // replaced, as AdCallback requires.
                AdCallback adCallback = adManager2.listener;
                if (adCallback != null) {
                    adCallback.cancel();
                }
                adManager2.listener = nativeAdLoader;
                NativeAdManager adManager3 = getNativeAdManager();
                AppCompatActivity activityContext2 = getActivityContext();
                // Always uses EXIT_NATIVE and the full-size layout, whatever adPlacement holds;
                // mode 1 stores the result in secondaryNativeAd.
                adManager3.showAd(NativeAdPlacement.EXIT_NATIVE, activityContext2, showAd, position, container, false, new NativeAdCallback(this, 1));
                return;
            }
            return;
        }
        container.setVisibility(View.GONE);
        container.removeAllViews();
    }

    public final void refreshAd() {
        try {
            if (this.isActive) {
                if (this.adFrame != null && this.showAd && !getPreferences().isAppPurchased()) {
                    LinearLayout linearLayout = this.adFrame;
                    // Skips when an ad is already held or a request is in flight, so a resume
                    // after a load keeps the shown ad.
                    if (linearLayout != null && this.nativeAd == null && !this.isLoading) {
                        this.isLoading = true;
                        NativeAdManager adManager = getNativeAdManager();
                        int position = this.adPosition;
                        AppCompatActivity activityContext = getActivityContext();
                        adManager.getClass();
                        NativeAdManager.showShimmer(linearLayout, position, activityContext);
                        NativeAdManager adManager2 = getNativeAdManager();
                        TaggedListener taggedListener = new TaggedListener(this, 5);
                        AdCallback adCallback = adManager2.listener;
                        if (adCallback != null) {
                            adCallback.cancel();
                        }
                        adManager2.listener = taggedListener;
                        getNativeAdManager().showAd(this.adPlacement, getActivityContext(), this.showAd, this.adPosition, this.adFrame, this.isSmallLayout, new NativeAdCallback(this, 0));
                        return;
                    }
                    return;
                }
                // Ads are off or purchased, so the frame is hidden and emptied instead.
                LinearLayout linearLayout2 = this.adFrame;
                if (linearLayout2 != null) {
                    linearLayout2.setVisibility(View.GONE);
                    linearLayout2.removeAllViews();
                }
            }
        } catch (Exception unused) {
        }
    }

    @Override
    public void onDestroy() {
        try {
            // Cleared first so any later refreshAd call does nothing.
            this.isActive = false;
            if (this.nativeAd != null) {
                try {
                    if (this.nativeAd instanceof NativeAd) {
                        ((NativeAd) this.nativeAd).destroy();
                    }
                } catch (Exception unused) {
                }
                // Nulled even when destroy throws.
                this.nativeAd = null;
            }
            this.isActive = false;
            if (this.secondaryNativeAd != null) {
                try {
                    if (this.secondaryNativeAd instanceof NativeAd) {
                        ((NativeAd) this.secondaryNativeAd).destroy();
                    }
                } catch (Exception unused2) {
                }
                this.secondaryNativeAd = null;
            }
        } catch (Exception unused3) {
        }
        try {
            // super.onDestroy still runs even if releasing the ads failed.
            super.onDestroy();
        } catch (Exception unused4) {
        }
    }

    @Override
    public final void onPause() {
        // Cancels and drops the pending listener before pausing; isLoading is not reset here.
        NativeAdManager adManager = getNativeAdManager();
        AdCallback adCallback = adManager.listener;
        if (adCallback != null) {
            adCallback.cancel();
        }
        adManager.listener = null;
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Retries the ad for the recorded frame; refreshAd itself skips when an ad is held or a
        // request is pending.
        refreshAd();
    }
}
