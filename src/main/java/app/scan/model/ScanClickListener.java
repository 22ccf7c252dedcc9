/*
 * Handles clicks on the scanning screen, with a kind fixed at construction choosing the action.
 */
package app.scan.model;

import android.view.View;

import com.ralravio.datarecovery.azt.presentation.scanning.ScanningActivity;

import java.util.ArrayList;

import recovery.ScanResults;

public final class ScanClickListener implements View.OnClickListener {
        /**
         * Kind 0 restarts scanning, and every other value takes the ad-ready path.
         */
        public final int kind;
        public final ScanningActivity activity;

        public ScanClickListener(ScanningActivity activity, int kind) {
            this.kind = kind;
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            int kind = this.kind;
            ScanningActivity activity = this.activity;
            // Kind 0 first clears the stored selection for the activity's current mediaType and
            // then starts a new scan. Any other kind only calls the activity's onAdsReady.
            switch (kind) {
                case 0: {
                    ArrayList arrayList = ScanResults.selectedItems;
                    ScanResults.clearSelection(activity.mediaType);
                    activity.startScanning();
                    return;
                }
                default: {
                    activity.onAdsReady();
                    return;
                }
            }
        }
    }
