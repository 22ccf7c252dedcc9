/*
 * When the interstitial closes, clears the scan screen's scanning flag and cancels the running
 * scan coroutines in the shared scan scope, while the scope itself stays usable for later scans.
 */
package actions;

import ads.interstitial.AdEventListener;

import app.scan.model.ScanScopes;

import com.ralravio.datarecovery.azt.presentation.scanning.ScanningActivity;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.JobKt;

/**
 * Runs after the scan-stop interstitial (kind 4): stops the running scan.
 */
public final class ScanStopAction implements AdEventListener {
    public final ScanningActivity activity;
    public final int kind;

    public ScanStopAction(ScanningActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onAdClosed() {
        activity.scanning = false;
        // Only the scope's child jobs are cancelled, with the default cancellation cause.
        JobKt.cancelChildren(ScanScopes.scope.getCoroutineContext(), (CancellationException) null);
    }

    @Override
    public void onAdStateChanged() {
    }
}
