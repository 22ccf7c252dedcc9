/*
 * Click handler with two roles fixed by the constructor. The two-argument form (kind 0) opens
 * PremiumActivity from the pro icon. The one-argument form (kind 1) sends the finish button
 * through the interstitial ad manager.
 */
package app.cleaner;

import app.wrappers.TaggedListener;

import ads.interstitial.AdPlacement;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.ralravio.datarecovery.azt.presentation.phoneCleaner.CleanJunksActivity;
import com.ralravio.datarecovery.azt.presentation.startUp.premium.PremiumActivity;

import config.AdConfig;

import app.ui.binding.SelectionBarBinding;

public final class FinishClickListener implements View.OnClickListener {
    public final int kind;
    public final CleanJunksActivity activity;

    public FinishClickListener(CleanJunksActivity cleanJunksActivity) {
        this.kind = 1;
        this.activity = cleanJunksActivity;
    }

    public FinishClickListener(CleanJunksActivity cleanJunksActivity, SelectionBarBinding selectionBarBinding) {
        this.kind = 0;
        this.activity = cleanJunksActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        CleanJunksActivity cleanJunksActivity = this.activity;
        switch (i) {
            case 0:
                Log.d(cleanJunksActivity.TAG, "storageView() → pro icon clicked, launching PremiumActivity");
                cleanJunksActivity.startActivity(new Intent(cleanJunksActivity.getActivityContext(), PremiumActivity.class));
                break;
            default:
                Log.d(cleanJunksActivity.TAG, "finish button clicked");
                // Uses the SETTING_INTER placement, which the settings icon also uses. The manager
                // is given the AdConfig.showCleanJunkInter flag, the "cleanJunk_click_inter" event
                // name and a TaggedListener with tag 6 as its callback.
                cleanJunksActivity.getInterstitialAdManager().showAdIfCounterReached(AdPlacement.SETTING_INTER, cleanJunksActivity.getActivityContext(), AdConfig.showCleanJunkInter, "cleanJunk_click_inter", new TaggedListener(cleanJunksActivity, 6));
                break;
        }
    }
}
