/*
 * Click handler for the storage bar's icons; each click goes through the interstitial ad manager
 * with its own placement, config flag, event name and callback. Kind 0 is the settings icon: it
 * uses the SETTING_INTER placement, which the finish button also uses, with a MediaHelper
 * callback. Any other kind is the storage view, which uses STORAGE_VIEW_INTER with a
 * StorageViewAdListener.
 */
package app.cleaner;

import app.wrappers.MediaHelper;

import ads.interstitial.AdPlacement;

import android.util.Log;
import android.view.View;

import com.ralravio.datarecovery.azt.presentation.phoneCleaner.CleanJunksActivity;

import config.AdConfig;

import app.ui.binding.SelectionBarBinding;

import listeners.StorageViewAdListener;

public final class StorageClickListener implements View.OnClickListener {
    public final int kind;
    public final CleanJunksActivity activity;
    public final SelectionBarBinding binding;

    public StorageClickListener(CleanJunksActivity cleanJunksActivity, SelectionBarBinding selectionBarBinding, int kind) {
        this.kind = kind;
        this.activity = cleanJunksActivity;
        this.binding = selectionBarBinding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        CleanJunksActivity cleanJunksActivity = this.activity;
        switch (i) {
            case 0:
                Log.d(cleanJunksActivity.TAG, "storageView() → settings icon clicked");
                MediaHelper activityAdCallback = new MediaHelper(cleanJunksActivity);
                // The manager gets AdConfig.showSettingInter as its flag and "setting_click_inter"
                // as the event name.
                cleanJunksActivity.getInterstitialAdManager().showAdIfCounterReached(AdPlacement.SETTING_INTER, cleanJunksActivity.getActivityContext(), AdConfig.showSettingInter, "setting_click_inter", activityAdCallback);
                break;
            default:
                Log.d(cleanJunksActivity.TAG, "storageView() → storage view clicked");
                StorageViewAdListener activityCallback = new StorageViewAdListener();
                // The listener's activity field is filled before the listener is handed to the ad
                // manager.
                activityCallback.activity = cleanJunksActivity;
                cleanJunksActivity.getInterstitialAdManager().showAdIfCounterReached(AdPlacement.STORAGE_VIEW_INTER, cleanJunksActivity.getActivityContext(), AdConfig.showStorageViewInter, "storage_view_click", activityCallback);
                break;
        }
    }
}
