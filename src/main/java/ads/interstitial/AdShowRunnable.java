/*
 * A runnable that asks the interstitial manager to show its ad on the stored activity, choosing
 * the boolean argument from flags.
 */
package ads.interstitial;

import androidx.appcompat.app.AppCompatActivity;

public final class AdShowRunnable implements Runnable {
    public final int flags;
    public final InterstitialAdManager manager;
    public final AppCompatActivity context;

    /**
     * This constructor fixes flags at 0, so run passes true.
     */
    public AdShowRunnable(InterstitialAdManager manager, AppCompatActivity context) {
        this.manager = manager;
        this.context = context;
        this.flags = 0;
    }
    public AdShowRunnable(InterstitialAdManager manager, AppCompatActivity context, AdPlacement placement,int flag) {
        this.manager = manager;
        this.context = context;
        this.flags = flag;
    }

    @Override
    public void run() {
        // Only flags 0 passes true; 1 and every other value call showAd(false, ...).
        switch (this.flags){
            case 0:
                this.manager.showAd(true,this.context);
                break;
            case 1:
                this.manager.showAd(false,this.context);
                break;
            default:
                this.manager.showAd(false, this.context);
        }
    }
}
