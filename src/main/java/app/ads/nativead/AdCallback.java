package app.ads.nativead;

/**
 * Contract for a pending ad request held as AdManager.currentCallback; cancel is called before it
 * is replaced.
 */
public interface AdCallback {
    void onAdLoaded();

    void cancel();

    void onFinish();
}
