/*
 * Supplies two zero-argument actions for the scanning screen, chosen by kind. Kind 0 inflates the
 * scanning layout and returns a ScanningBinding of its views. Any other kind asks the interstitial
 * manager to show the scan-stop ad if its counter allows. The binding path looks up the required
 * children in a fixed order and stops at the first missing one, throwing NullPointerException with
 * that view's resource name. foundImage, ll1, scan_completed and tv_please_wait must exist but are
 * not passed into the binding.
 */
package app.scan.model;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.ralravio.datarecovery.azt.R;
import com.ralravio.datarecovery.azt.presentation.scanning.ScanningActivity;

import ads.interstitial.AdPlacement;

import actions.ScanStopAction;

import app.ui.binding.ScanningBinding;
import app.ui.binding.ToolbarBinding;

import config.AdConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Callers run it through invoke(). The result is a ScanningBinding for kind 0 and Unit for every
 * other kind.
 */
public final class ScanScreenBinder implements Function0 {

        /**
         * 0 selects the view-binding path, and every other value selects the ad path.
         */
        public final int kind;
        /**
         * Supplies the layout inflater for kind 0, and the ad manager and context for the other
         * kinds.
         */
        public final ScanningActivity activity;

        public ScanScreenBinder(ScanningActivity activity, int kind) {
            this.kind = kind;
            this.activity = activity;
        }

        @Override
        public final Object invoke() {
            int kind = this.kind;
            ScanningActivity activity = this.activity;
            switch (kind) {
                case 0: {
                    // inflates the scanning screen and binds its views
                    // Inflated without a parent, so the caller must set the returned root as the
                    // content view.
                    View inflate = activity.getLayoutInflater().inflate(R.layout.activity_scanning, null, false);
                    // missingId always holds the id being checked. When a lookup fails, the loop falls
                    // through with missingId naming the first missing view for the exception below.
                    int missingId = R.id.foundImage;
                    // foundImage is only tested for presence; its view is not kept.
                    if ((LinearLayout) ViewBindings.findChildViewById(inflate, R.id.foundImage) != null) {
                        missingId = R.id.found_text;
                        MaterialTextView foundText = (MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.found_text);
                        if (foundText != null) {
                            missingId = R.id.ll1;
                            // ll1 is only tested for presence, like foundImage.
                            if ((LinearLayout) ViewBindings.findChildViewById(inflate, R.id.ll1) != null) {
                                missingId = R.id.ll_progress_info;
                                // ll_progress_info is kept but passed last to the ScanningBinding
                                // constructor, so the argument order differs from the lookup
                                // order.
                                LinearLayout llProgressInfo = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.ll_progress_info);
                                if (llProgressInfo != null) {
                                    missingId = R.id.mainRoot;
                                    ConstraintLayout mainRoot = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.mainRoot);
                                    if (mainRoot != null) {
                                        missingId = R.id.nativeAd;
                                        LinearLayout nativeAd = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.nativeAd);
                                        if (nativeAd != null) {
                                            missingId = R.id.progressBar;
                                            // Each lookup is cast to a fixed class, so a view with
                                            // the right id but another class throws
                                            // ClassCastException instead of reaching the
                                            // missing-view error.
                                            LinearProgressIndicator progressBar = (LinearProgressIndicator) ViewBindings.findChildViewById(inflate, R.id.progressBar);
                                            if (progressBar != null) {
                                                missingId = R.id.scan_completed;
                                                // scan_completed is only tested for presence; its
                                                // view is not stored.
                                                if ((MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.scan_completed) != null) {
                                                    missingId = R.id.scanPhoto;
                                                    MaterialTextView scanPhoto = (MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.scanPhoto);
                                                    if (scanPhoto != null) {
                                                        missingId = R.id.scanning;
                                                        ConstraintLayout scanning = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.scanning);
                                                        if (scanning != null) {
                                                            missingId = R.id.scanningCompleted;
                                                            ConstraintLayout scanningCompleted = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.scanningCompleted);
                                                            if (scanningCompleted != null) {
                                                                missingId = R.id.startAnimation;
                                                                LottieAnimationView startAnimation = (LottieAnimationView) ViewBindings.findChildViewById(inflate, R.id.startAnimation);
                                                                if (startAnimation != null) {
                                                                    missingId = R.id.startBtn;
                                                                    TextView startBtn = (TextView) ViewBindings.findChildViewById(inflate, R.id.startBtn);
                                                                    if (startBtn != null) {
                                                                        missingId = R.id.startScanning;
                                                                        ConstraintLayout startScanning = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.startScanning);
                                                                        if (startScanning != null) {
                                                                            missingId = R.id.subtitleText;
                                                                            MaterialTextView subtitleText = (MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.subtitleText);
                                                                            if (subtitleText != null) {
                                                                                missingId = R.id.toolbarScanView;
                                                                                // Fetched as a plain View and wrapped by
                                                                                // ToolbarBinding.bind. The binding receives that
                                                                                // wrapper in place of the raw view.
                                                                                View toolbarScanView = ViewBindings.findChildViewById(inflate, R.id.toolbarScanView);
                                                                                if (toolbarScanView != null) {
                                                                                    ToolbarBinding bind = ToolbarBinding.bind(toolbarScanView);
                                                                                    missingId = R.id.tv_current_path;
                                                                                    MaterialTextView tvCurrentPath = (MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.tv_current_path);
                                                                                    if (tvCurrentPath != null) {
                                                                                        missingId = R.id.tv_est_time;
                                                                                        MaterialTextView tvEstTime = (MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.tv_est_time);
                                                                                        if (tvEstTime != null) {
                                                                                            missingId = R.id.tv_please_wait;
                                                                                            // tv_please_wait is only tested for presence; its
                                                                                            // view is not stored.
                                                                                            if ((MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.tv_please_wait) != null) {
                                                                                                missingId = R.id.tv_scanned_count;
                                                                                                MaterialTextView tvScannedCount = (MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.tv_scanned_count);
                                                                                                if (tvScannedCount != null) {
                                                                                                    missingId = R.id.tv_scanning_percentage;
                                                                                                    MaterialTextView tvScanningPercentage = (MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.tv_scanning_percentage);
                                                                                                    if (tvScanningPercentage != null) {
                                                                                                        // The root is cast to ConstraintLayout, so the
                                                                                                        // layout's top element must be one. The constructor
                                                                                                        // arguments must stay in this order, which follows
                                                                                                        // the ScanningBinding constructor and not the lookup
                                                                                                        // order.
                                                                                                        return new ScanningBinding((ConstraintLayout) inflate, foundText, mainRoot, nativeAd, progressBar, scanPhoto, scanning, scanningCompleted, startAnimation, startBtn, startScanning, subtitleText, bind, tvCurrentPath, tvEstTime, tvScannedCount, tvScanningPercentage, llProgressInfo);
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Reached only when a lookup returned null. getResourceName gives the
                    // package:type/entry form of the last id that was checked.
                    String resourceName = inflate.getResources().getResourceName(missingId);
                    // For example, if tv_est_time is absent, every earlier check passed and
                    // missingId was set to R.id.tv_est_time. The nested ifs then fall through, and
                    // the message names tv_est_time.
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
                default: {
                    // Passes the SCAN_STOP_INTER placement, the activity context, the
                    // interstitialEnabled flag read at click time and the event tag
                    // scan_stop_click. It also passes a ScanStopAction built with kind 4 as the
                    // follow-up, which this method does not run itself.
                    activity.getInterstitialAdManager().showAdIfCounterReached(
                            AdPlacement.SCAN_STOP_INTER,
                            activity.getActivityContext(),
                            AdConfig.interstitialEnabled,
                            "scan_stop_click",
                            new ScanStopAction(activity, 4)
                    );

                    // Returns Unit whether or not an ad is shown, because the manager call's
                    // result is not used.
                    return Unit.INSTANCE;
                }
            }
        }
        }
