package app.scan.model;

import android.animation.Animator;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import com.ralravio.datarecovery.azt.R;
import com.ralravio.datarecovery.azt.presentation.scanning.ScanningActivity;

import java.util.ArrayList;

import ads.interstitial.AdPlacement;
import config.AdConfig;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import recovery.ScanResults;

public final class ScanCompleteListener implements Animator.AnimatorListener {
    public final ScanningActivity activity;
    public final ScanningUiState state;

    /**
     * The listener holds the activity and the state it was built for, so the result screen shows
     * the counts from that state even if newer states arrive during the animation.
     */
    public ScanCompleteListener(ScanningActivity scanningActivity, ScanningUiState scanningUiState) {
        this.activity = scanningActivity;
        this.state = scanningUiState;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }

    /**
     * Runs once the progress bar has reached 100: it swaps the scanning views for the result view,
     * then picks the text and ad settings that match the activity's media type.
     */
    @Override
    public final void onAnimationEnd(Animator animator) {
        ScanCompleteConfig config;
        int i = ScanningActivity.DEFAULT_FLAG;
        ScanningActivity scanningActivity = this.activity;
        // The same white is used for the content, the toolbar and the root view, so the result
        // screen has no leftover scanning colours.
        int color = ContextCompat.getColor(scanningActivity.getActivityContext(), R.color.white);
        scanningActivity.getBinding().scanBackground.setBackgroundColor(color);
        scanningActivity.getBinding().toolbar.toolbarLayout.setBackgroundColor(color);
        ArrayList items = ScanResults.selectedItems;
        ScanResults.setStatusBarStyle(scanningActivity, color, scanningActivity.getBinding().root);
        scanningActivity.getBinding().animationView.cancelAnimation();
        scanningActivity.getBinding().resultLayout.setVisibility(0);
        scanningActivity.getBinding().scanningLayout.setVisibility(8);
        scanningActivity.getBinding().scanInfoLayout.setVisibility(8);
        // Cleared here rather than when the state first reports completion, so scanning stays true
        // until the final progress animation ends.
        scanningActivity.scanning = false;
        // A repeat count of 0 makes the completion animation play once instead of looping like the
        // scanning animation.
        scanningActivity.getBinding().animationView.setRepeatCount(0);
        scanningActivity.getBinding().animationView.setAnimation(R.raw.complete_scanning);
        scanningActivity.getBinding().animationView.playAnimation();
        String str = scanningActivity.mediaType;
        ScanningUiState scanningUiState = this.state;
        // The hash cases are each confirmed with equals. An unrecognised media type returns here,
        // after the views have already switched, so the result text stays unset and no ad job is
        // launched.
        switch (str.hashCode()) {
            case 62628790:
                if (str.equals("AUDIO")) {
                    int i2 = scanningUiState.audioCount;
                    config = new ScanCompleteConfig(i2, "Found " + i2 + " Audios for the recovery", AdPlacement.AUDIO_SCAN_COMPLETE_INTER, AdConfig.audioScanInterEnabled, "audio_scan_complete");
                    break;
                } else {
                    return;
                }
            case 75532016:
                if (str.equals("OTHER")) {
                    int i3 = scanningUiState.otherCount;
                    String string = scanningActivity.getString(R.string.found_documents, new Object[]{Integer.valueOf(i3)});
                    config = new ScanCompleteConfig(i3, string, AdPlacement.FILES_SCAN_COMPLETE_INTER, AdConfig.filesScanInterEnabled, "files_scan_complete");
                    break;
                } else {
                    return;
                }
            case 76105234:
                if (str.equals("PHOTO")) {
                    int i4 = scanningUiState.photoCount;
                    String string2 = scanningActivity.getString(R.string.found_photos_for_the_recovery, new Object[]{Integer.valueOf(i4)});
                    config = new ScanCompleteConfig(i4, string2, AdPlacement.PHOTO_SCAN_COMPLETE_INTER, AdConfig.photoScanInterEnabled, "photo_scan_complete");
                    break;
                } else {
                    return;
                }
            case 81665115:
                if (str.equals("VIDEO")) {
                    int i5 = scanningUiState.videoCount;
                    String string3 = scanningActivity.getString(R.string.found_videos_for_the_recovery, new Object[]{Integer.valueOf(i5)});
                    config = new ScanCompleteConfig(i5, string3, AdPlacement.VIDEO_SCAN_COMPLETE_INTER, AdConfig.videoScanInterEnabled, "video_scan_complete");
                    break;
                } else {
                    return;
                }
            default:
                return;
        }
        TextView textView = scanningActivity.getBinding().resultText;
        int i6 = config.count;
        String valueOf = String.valueOf(i6);
        String str2 = config.foundText;
        SpannableString spannableString = new SpannableString(str2);
        // Highlight the count inside the result text
        int start = StringsKt.indexOf(str2, valueOf, 0, false);
        if (start != -1) {
            // Example: for "Found 12 Audios for the recovery", "12" starts at index 6, so the span
            // covers 6 to 8.
            int length = valueOf.length() + start;
            int parseColor = Color.parseColor("#1180E6");
            // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so the span does not stretch over text
            // inserted at either end.
            spannableString.setSpan(new ForegroundColorSpan(parseColor), start, length, 33);
            spannableString.setSpan(new RelativeSizeSpan(1.3f), start, length, 33);
        }
        textView.setText(spannableString);
        LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(scanningActivity);
        AdPlacement adPlacement = config.adUnit;
        boolean z2 = config.adEnabled;
        String str3 = config.adTag;
        // The ad job runs in the activity's lifecycle scope, so it is tied to the activity's
        // lifecycle.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ScanCompleteAdLambda(scanningActivity, adPlacement, z2, str3, i6, null));
    }
}
