/*
 * Built with the scan screen, placement, ad flag, tag and count; create and invoke make a fresh
 * copy whose invokeSuspend asks the activity's interstitial manager to show an ad, passing itself
 * as the ad listener so that onAdClosed performs the navigation.
 */
package app.scan.model;

import android.content.Intent;

import ads.interstitial.AdEventListener;
import ads.interstitial.AdPlacement;

import com.ralravio.datarecovery.azt.presentation.album.media.AlbumMediaActivity;
import com.ralravio.datarecovery.azt.presentation.album.other.OtherAlbumActivity;
import com.ralravio.datarecovery.azt.presentation.scanning.ScanningActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Runs when the scan has finished: shows the scan-complete interstitial of the media type, and
 * when it closes opens the found files (photo and video albums, or the list of audio or other
 * files).
 */
public final class ScanCompleteAdLambda extends SuspendLambda implements Function2<Object, Object, Object>, AdEventListener {
    public final ScanningActivity activity;
    public final AdPlacement placement;
    public final boolean adEnabled;
    public final String adTag;
    /**
     * File count handed to the album screen as the "count" extra; only the photo and video path
     * uses it.
     */
    public final int count;

    public ScanCompleteAdLambda(ScanningActivity activity, AdPlacement placement, boolean adEnabled, String adTag, int count, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.placement = placement;
        this.adEnabled = adEnabled;
        this.adTag = adTag;
        this.count = count;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Copies every field into the new instance, so the copy run by invoke shows the same ad
        // and opens the same screen.
        return new ScanCompleteAdLambda(activity, placement, adEnabled, adTag, count, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ScanCompleteAdLambda) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Whether an ad appears is left to the manager's counter and the adEnabled flag; this
        // listener only acts on the callbacks it receives.
        activity.getInterstitialAdManager().showAdIfCounterReached(placement, activity.getActivityContext(), adEnabled, adTag, this);
        return Unit.INSTANCE;
    }

    @Override
    public final void onAdClosed() {
        Intent intent;
        // mediaType must not be null here, since a Java switch on a null String throws
        // NullPointerException.
        switch (activity.mediaType) {
            case "PHOTO":
            case "VIDEO":
                intent = new Intent(activity, AlbumMediaActivity.class).putExtra("count", count).putExtra("type", activity.mediaType);
                break;
            // "AUDIO", "OTHER" and any other value open OtherAlbumActivity, which gets the type
            // under the key "mediaType" rather than "type".
            default:
                intent = new Intent(activity, OtherAlbumActivity.class).putExtra("mediaType", activity.mediaType);
                break;
        }
        activity.startActivity(intent);
        // Finishing removes the scan screen, so going back from the album does not return to it.
        activity.finish();
    }

    /**
     * Ad state changes need no action here; only the close callback navigates.
     */
    @Override
    public final void onAdStateChanged() {
    }
}
