package loader;

import android.view.View;
import android.widget.LinearLayout;

import app.ads.nativead.AdCallback;
import app.ads.nativead.NativeAdActivity;
import app.ads.nativead.NativeAdCallback;
import app.ads.nativead.ScanResultType;

/**
 * The pending request of a screen's exit native ad: once an ad has loaded it is shown in the
 * exit container, and when no ad will come the container is hidden.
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

    private boolean isAlive() {
        return !activity.isFinishing() && !activity.isDestroyed() && !activity.isChangingConfigurations();
    }

    @Override
    public final void onAdLoaded() {
        // Shown only while no exit ad is held yet.
        if (isAlive() && activity.secondaryNativeAd == null) {
            activity.getNavigation().showAd(ScanResultType.EXIT_NATIVE, activity.getActivityContext(), true, position, container, false, new NativeAdCallback(activity, 1));
        }
    }

    @Override
    public final void cancel() {
    }

    @Override
    public final void onFinish() {
        if (isAlive()) {
            container.setVisibility(View.GONE);
            container.removeAllViews();
        }
    }
}
