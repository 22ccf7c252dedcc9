package app.ads.nativead;

/**
 * Contract for a pending ad request held as NativeAdManager.listener; cancel is called before it
 * is replaced.
 */
public interface AdCallback {
    void onAdLoaded();

    void cancel();

    void onFinish();
}
