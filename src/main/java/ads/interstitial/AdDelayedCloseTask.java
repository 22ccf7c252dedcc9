/*
 * A runnable that tells the manager's listener the ad flow has closed, with flags choosing the
 * case: 0 notifies outright, 1 only while an interstitial load is still awaited, and any other
 * value only while a timeout is pending.
 */
package ads.interstitial;

import loading.AdLoadingDialog;

public final class AdDelayedCloseTask implements Runnable {
    public final int flags;
    public final InterstitialAdManager manager;

    public AdDelayedCloseTask(InterstitialAdManager manager, int flags) {
        this.flags = flags;
        this.manager = manager;
    }

    @Override
    public void run() {
        switch (this.flags){
            case 0:
                // Notify the listener that the ad is closed
                AdEventListener listener = this.manager.listener;
                if (listener != null) {
                    listener.onAdClosed();
                }
                break;
            case 1:
                // Clearing loadingInProgress before notifying means a load callback that arrives
                // later sees no waiter and does not report a second close.
                if (this.manager.listener != null && this.manager.loadingInProgress) {
                    AdLoadingDialog progressDialog = this.manager.progressDialog;
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    this.manager.loadingInProgress = false;
                    AdEventListener listener1 = this.manager.listener;
                    if (listener1 != null) {
                        listener1.onAdClosed();
                    }
                }

                break;
            default:
                // The timeout path works the same way, so a second run finds timeoutPending false
                // and does nothing.
                if (this.manager.listener != null && this.manager.timeoutPending) {
                    this.manager.timeoutPending = false;
                    AdEventListener listener2 = this.manager.listener;
                    if (listener2 != null) {
                        listener2.onAdClosed();
                    }
                }
                break;
        }

    }
}
