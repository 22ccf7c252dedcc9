/*
 * Callbacks that report an ad flow closing or changing state.
 */
package ads.interstitial;

public interface AdEventListener {
    void onAdClosed();

    void onAdStateChanged();
}
