/*
 * Runs one of several phone-storage screen actions, chosen by the action number fixed at
 * construction. Action 0 inflates the screen layout and returns its StorageBinding, and action 1
 * tells the activity its ads are ready. Actions 2 to 5 clear the scan selection for photos,
 * videos, audio or other files, then hand a tap action to the interstitial ad manager. The
 * category numbers match those PhoneStorageConsumer gives each StorageItem, so changing one side
 * requires changing the other.
 */
package app.storage;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.ralravio.datarecovery.azt.R;
import com.ralravio.datarecovery.azt.presentation.storage.PhoneStorageActivity;
import com.ralravio.datarecovery.azt.utils.StorageGaugeView;

import app.actions.AudioTapAction;
import app.actions.VideoTapAction;
import ads.interstitial.AdPlacement;
import ads.interstitial.InterstitialAdManager;
import app.callbacks.PhotoTapAction;
import config.AdConfig;
import app.handlers.OtherTapAction;
import recovery.ScanResults;
import app.ui.binding.StorageBinding;
import app.ui.binding.ToolbarBinding;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PhoneStorageInvoker implements Function0 {
   public final int action;
   public final PhoneStorageActivity activity;

   public PhoneStorageInvoker(PhoneStorageActivity activity, int action) {
      this.action = action;
      this.activity = activity;
   }

   @Override
   public final Object invoke() {
      int action = this.action;
      Unit unit = Unit.INSTANCE;
      PhoneStorageActivity activity = this.activity;
      switch (action) {
         case 0: {
            // Inflated with no parent and without attaching, so the returned root stands alone
            // until the caller places it.
            View view = activity.getLayoutInflater().inflate(R.layout.activity_phone_storage, null, false);
            // missingId is set to the ID about to be looked up at each step, so when a lookup
            // fails the exception below names the first absent view.
            int missingId = R.id.action_bar;
            View actionBar = ViewBindings.findChildViewById(view, R.id.action_bar);
            if (actionBar != null) {
               // The toolbar is bound through its own binding class from the included action bar
               // view.
               ToolbarBinding toolbar = ToolbarBinding.bind(actionBar);
               missingId = R.id.circular_bar;
               // circular_bar is only required to exist; the binding does not keep it.
               if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.circular_bar) != null) {
                  // The inflated view itself is the binding's ConstraintLayout root.
                  ConstraintLayout root = (ConstraintLayout) view;
                  missingId = R.id.nativeAd;
                  LinearLayout nativeAd = (LinearLayout) ViewBindings.findChildViewById(view, R.id.nativeAd);
                  if (nativeAd != null) {
                     missingId = R.id.recycler_view;
                     RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recycler_view);
                     if (recyclerView != null) {
                        missingId = R.id.storageGauge;
                        StorageGaugeView gauge = (StorageGaugeView) ViewBindings.findChildViewById(view, R.id.storageGauge);
                        if (gauge != null) {
                           missingId = R.id.tvTotalSpace;
                           MaterialTextView totalSpaceText = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.tvTotalSpace);
                           if (totalSpaceText != null) {
                              missingId = R.id.tvUsedStorage;
                              MaterialTextView usedStorageText = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.tvUsedStorage);
                              if (usedStorageText != null) {
                                 missingId = R.id.viewLine;
                                 FrameLayout viewLine = (FrameLayout) ViewBindings.findChildViewById(view, R.id.viewLine);
                                 if (viewLine != null) {
                                    return new StorageBinding(root, toolbar, nativeAd, recyclerView, gauge, totalSpaceText,
                                          usedStorageText, viewLine);
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
            // Reached only when one of the required child views is absent from the inflated
            // layout.
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
         }
         case 1: {
            activity.onAdsReady();
            return unit;
         }
         case 2: {
            ArrayList selected = ScanResults.selectedItems;
            // The photo selection is cleared before the ad manager is called, so clearing happens
            // whether or not an ad appears.
            ScanResults.clearSelection("PHOTO");
            InterstitialAdManager adManager = activity.getInterstitialAdManager();
            AppCompatActivity host = activity.getActivityContext();
            boolean enabled = AdConfig.interstitialEnabled;
            PhotoTapAction tapAction = new PhotoTapAction(activity, 18);
            // The STORAGE_ITEM_INTER placement, the global interstitial flag and the
            // storage_view_click key are shared by all four category taps; only the selection type
            // and the tap action differ.
            adManager.showAdIfCounterReached(AdPlacement.STORAGE_ITEM_INTER, host, enabled, "storage_view_click", tapAction);
            return unit;
         }
         case 3: {
            ArrayList selected = ScanResults.selectedItems;
            ScanResults.clearSelection("VIDEO");
            InterstitialAdManager adManager = activity.getInterstitialAdManager();
            AppCompatActivity host = activity.getActivityContext();
            boolean enabled = AdConfig.interstitialEnabled;
            VideoTapAction tapAction = new VideoTapAction(activity, 18);
            adManager.showAdIfCounterReached(AdPlacement.STORAGE_ITEM_INTER, host, enabled, "storage_view_click", tapAction);
            return unit;
         }
         case 4: {
            ArrayList selected = ScanResults.selectedItems;
            ScanResults.clearSelection("AUDIO");
            InterstitialAdManager adManager = activity.getInterstitialAdManager();
            AppCompatActivity host = activity.getActivityContext();
            boolean enabled = AdConfig.interstitialEnabled;
            // Unlike the other three categories, the audio tap action is built with 19 rather than
            // 18.
            AudioTapAction tapAction = new AudioTapAction(activity, 19);
            adManager.showAdIfCounterReached(AdPlacement.STORAGE_ITEM_INTER, host, enabled, "storage_view_click", tapAction);
            return unit;
         }
         // Reached for action 5 and for any number outside 0 to 4, all treated as the other-files
         // category.
         default: {
            ArrayList selected = ScanResults.selectedItems;
            ScanResults.clearSelection("OTHER");
            InterstitialAdManager adManager = activity.getInterstitialAdManager();
            AppCompatActivity host = activity.getActivityContext();
            boolean enabled = AdConfig.interstitialEnabled;
            OtherTapAction tapAction = new OtherTapAction(activity, 18);
            adManager.showAdIfCounterReached(AdPlacement.STORAGE_ITEM_INTER, host, enabled, "storage_view_click", tapAction);
            return unit;
         }
      }
   }
}
