/*
 * Starts PhoneStorageActivity when the interstitial closes and ignores state changes.
 */
package listeners;

import android.app.Activity;
import android.content.Intent;

import ads.interstitial.AdEventListener;

import com.ralravio.datarecovery.azt.presentation.storage.PhoneStorageActivity;

/**
 * After the storage-view interstitial: opens the storage overview.
 */
public final class StorageViewAdListener implements AdEventListener {
    /**
     * Must be set before onAdClosed runs, since it is both the caller and the context of
     * startActivity.
     */
    public Activity activity;

    @Override
    public void onAdClosed() {
        this.activity.startActivity(new Intent(this.activity, PhoneStorageActivity.class));
    }

    @Override
    public void onAdStateChanged() {
    }
}
