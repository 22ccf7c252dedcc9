/*
 * Callback for a screen's exit native ad. On load it asks the activity's native ad manager to show
 * the EXIT_NATIVE placement at position inside container. On finish it hides and empties
 * container, and cancel does nothing.
 */
package loader;

import android.view.View;
import android.widget.LinearLayout;

import app.ads.nativead.AdCallback;
import app.ads.nativead.NativeAdActivity;
import app.ads.nativead.NativeAdCallback;
import app.ads.nativead.NativeAdPlacement;

/**
 * The pending request of a screen's exit ad: once an ad has loaded it is shown in the container;
 * when none comes the container is hidden.
 */
public final class NativeAdLoader implements AdCallback {
    public final NativeAdActivity activity;
    public final int position;
    public final LinearLayout container;

    public NativeAdLoader(NativeAdActivity activity, int position, LinearLayout container) {
        this.activity = activity;
        this.position = position;
        this.container = container;
    }

    @Override
    public void onAdLoaded() {
        NativeAdActivity activity = this.activity;
        // Shows nothing when the activity is finishing, destroyed or changing configuration, or
        // when secondaryNativeAd is already set.
        if (!activity.isFinishing() && !activity.isDestroyed() && !activity.isChangingConfigurations()
                && activity.secondaryNativeAd == null) {
            activity.getNativeAdManager().showAd(NativeAdPlacement.EXIT_NATIVE, activity.getActivityContext(), true, position,
                    container, false, new NativeAdCallback(activity, 1));
        }
    }

    @Override
    public void cancel() {
    }

    @Override
    public void onFinish() {
        // Any exception while hiding or clearing the container is swallowed, so onFinish never
        // throws.
        try {
            container.setVisibility(View.GONE);
            container.removeAllViews();
        } catch (Exception ignored) {
        }
    }
}
