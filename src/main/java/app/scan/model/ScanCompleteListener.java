/*
 * Switches the scanning screen to its result view once the final progress animation ends.
 * onAnimationEnd first repaints the screen white, swaps the scanning layouts for the result
 * layout, clears the activity's scanning flag and plays the completion animation once. It then
 * picks a ScanCompleteConfig from the activity's mediaType and the counts in the ScanningUiState
 * it was built with, writes the found text with the count highlighted, and launches
 * ScanCompleteAdLambda in the activity's lifecycle scope. The other three listener callbacks do
 * nothing.
 */
package app.scan.model;

import android.animation.Animator;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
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
    /**
     * Activity whose binding, mediaType and scanning flag onAnimationEnd reads and changes; it
     * also supplies the lifecycle scope for the ad coroutine.
     */
    public final ScanningActivity activity;
    /**
     * State captured when the completion animation was built; only its four counts are read, one
     * per media type.
     */
    public final ScanningUiState state;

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
     * Runs on the main thread when the animator finishes. Cancelling an Animator also leads to
     * onAnimationEnd, so a cancelled completion animation still switches to the result view.
     */
    @Override
    public final void onAnimationEnd(Animator animator) {
        ScanCompleteConfig config;
        ScanningActivity scanningActivity = this.activity;
        int color = ContextCompat.getColor(scanningActivity.getActivityContext(), R.color.white);
        scanningActivity.getBinding().scanBackground.setBackgroundColor(color);
        scanningActivity.getBinding().toolbar.toolbarLayout.setBackgroundColor(color);
        ArrayList items = ScanResults.selectedItems;
        ScanResults.setStatusBarStyle(scanningActivity, color, scanningActivity.getBinding().root);
        scanningActivity.getBinding().animationView.cancelAnimation();
        scanningActivity.getBinding().resultLayout.setVisibility(View.VISIBLE);
        scanningActivity.getBinding().scanningLayout.setVisibility(View.GONE);
        scanningActivity.getBinding().scanInfoLayout.setVisibility(View.GONE);
        scanningActivity.scanning = false;
        // Repeat count 0 makes the completion animation play once instead of repeating.
        scanningActivity.getBinding().animationView.setRepeatCount(0);
        scanningActivity.getBinding().animationView.setAnimation(R.raw.complete_scanning);
        scanningActivity.getBinding().animationView.playAnimation();
        String mediaType = scanningActivity.mediaType;
        ScanningUiState scanningUiState = this.state;
        // The switch branches on the string's hash code and each case confirms with equals. Any
        // mediaType other than AUDIO, OTHER, PHOTO or VIDEO returns early, after the view changes
        // above are already made, so the result text stays unset and no ad coroutine starts.
        switch (mediaType.hashCode()) {
            case 62628790:
                if (mediaType.equals("AUDIO")) {
                    int count = scanningUiState.audioCount;
                    // The AUDIO text is built in code, while the other three types format a string
                    // resource with the count.
                    config = new ScanCompleteConfig(count, "Found " + count + " Audios for the recovery", AdPlacement.AUDIO_SCAN_COMPLETE_INTER, AdConfig.audioScanInterEnabled, "audio_scan_complete");
                    break;
                } else {
                    return;
                }
            case 75532016:
                if (mediaType.equals("OTHER")) {
                    int count = scanningUiState.otherCount;
                    String foundText = scanningActivity.getString(R.string.found_documents, new Object[]{Integer.valueOf(count)});
                    config = new ScanCompleteConfig(count, foundText, AdPlacement.FILES_SCAN_COMPLETE_INTER, AdConfig.filesScanInterEnabled, "files_scan_complete");
                    break;
                } else {
                    return;
                }
            case 76105234:
                if (mediaType.equals("PHOTO")) {
                    int count = scanningUiState.photoCount;
                    String foundText = scanningActivity.getString(R.string.found_photos_for_the_recovery, new Object[]{Integer.valueOf(count)});
                    config = new ScanCompleteConfig(count, foundText, AdPlacement.PHOTO_SCAN_COMPLETE_INTER, AdConfig.photoScanInterEnabled, "photo_scan_complete");
                    break;
                } else {
                    return;
                }
            case 81665115:
                if (mediaType.equals("VIDEO")) {
                    int count = scanningUiState.videoCount;
                    String foundText = scanningActivity.getString(R.string.found_videos_for_the_recovery, new Object[]{Integer.valueOf(count)});
                    config = new ScanCompleteConfig(count, foundText, AdPlacement.VIDEO_SCAN_COMPLETE_INTER, AdConfig.videoScanInterEnabled, "video_scan_complete");
                    break;
                } else {
                    return;
                }
            default:
                return;
        }
        TextView textView = scanningActivity.getBinding().resultText;
        int count = config.count;
        String countText = String.valueOf(count);
        String foundText = config.foundText;
        SpannableString spannableString = new SpannableString(foundText);
        // Highlight the count inside the result text
        int start = StringsKt.indexOf(foundText, countText, 0, false);
        if (start != -1) {
            int length = countText.length() + start;
            int highlightColor = Color.parseColor("#1180E6");
            spannableString.setSpan(new ForegroundColorSpan(highlightColor), start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new RelativeSizeSpan(1.3f), start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(spannableString);
        // lifecycleScope is cancelled when the activity is destroyed, which also cancels the ad
        // coroutine started below.
        LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(scanningActivity);
        AdPlacement adPlacement = config.adUnit;
        boolean adEnabled = config.adEnabled;
        String adTag = config.adTag;
        // The count passed on is the same one shown in the result text.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ScanCompleteAdLambda(scanningActivity, adPlacement, adEnabled, adTag, count, null));
    }
}
