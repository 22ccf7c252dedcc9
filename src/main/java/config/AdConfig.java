package config;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.ralravio.datarecovery.azt.R;

/**
 * The ad switches and numbers the screens read, and the ad state they share. The switches hold the
 * in-app defaults until the remote config listeners fill them in.
 */
public final class AdConfig {

    // Remote switches: which ads may show at all.
    public static boolean adsEnabled = true;
    public static boolean adsRemoved = false;
    public static boolean adsBlocked = false;
    public static boolean isInterEnabled = true;
    public static boolean interstitialEnabled = true;
    public static boolean appOpenAdEnabled = true;
    public static boolean appOpenEnabled = true;
    public static boolean appOpenOnStartEnabled = true;

    // Interstitial placements.
    public static boolean photoInterEnabled = true;
    public static boolean videoInterEnabled = true;
    public static boolean audioInterEnabled = true;
    public static boolean filesInterEnabled = true;
    public static boolean photoScanInterEnabled = true;
    public static boolean videoScanInterEnabled = true;
    public static boolean audioScanInterEnabled = true;
    public static boolean filesScanInterEnabled = true;
    public static boolean settingBackInterEnabled = true;
    public static boolean showSettingInter = true;
    public static boolean showStorageViewInter = true;
    public static boolean showCleanJunkInter = true;
    public static boolean storageInterstitialEnabled = true;
    public static boolean interRecoveredFileBackup = true;
    public static boolean cleanJunkInterEnabled = true;

    // Interstitial counting: with doubleCounterFormula the first ad comes after startAdCount
    // calls, later ones after interCounter calls.
    public static boolean doubleCounterFormula = false;
    public static boolean startCountComplete = false;
    /**
     * Both counts are numbers of calls; they are used only as the comment above describes.
     */
    public static int startAdCount = 1;
    public static int interCounter = 2;
    /** Seconds a loading dialog waits for an interstitial before the flow goes on without it. */
    public static int timeoutSeconds = 5;
    /** On the splash screen, a late ad is shown only while the splash still waits for it. */
    public static boolean showPendingOnLoad = true;

    // Native placements: enabled switch and layout type (NativeAdManager.inflateAdLayout).
    public static boolean nativeEnabled = true;
    public static int nativeLayout = 4;
    public static boolean mainNativeEnabled = true;
    public static int mainNativeStyle = 3;
    public static boolean exitNativeEnabled = true;
    public static int exitNativeStyle = 4;
    public static boolean scanNativeEnabled = true;
    public static int scanNativeIndex = 4;
    public static boolean showResultScanNative = true;
    public static int resultScanNativeLayout = 4;
    public static boolean storageNativeEnabled = true;
    public static int storageNativePosition = 1;
    public static boolean nativeRecoveredFileEnabled = true;
    public static int nativeRecoveredFileStyle = 1;
    public static boolean cleanJunkNativeEnabled = true;
    public static int cleanJunkNativeType = 4;
    /** The cleaning-done panel's native ad in the small layout. */
    public static boolean cleanJunkNativeOption = false;
    public static boolean useCustomNativeBackground = false;
    public static String nativeBackgroundColor = "#FFFFFF";
    public static String nativeStrokeColor = "#E0E0E0";
    public static boolean roundedAdButton = true;

    /** Event-name prefix of the interstitial being shown: "<prefix>_Loaded/_Show/_Close". */
    public static String analyticsPrefix = "inter";

    // Ad state shared by the screens.
    public static boolean isInBackground = false;
    public static boolean isFullscreenShowing = false;
    public static boolean isInterstitialShowing = false;
    /** Set while a splash interstitial is on screen, so the splash does not resume its own ad logic. */
    public static boolean adShowing = false;
    public static boolean isAppInPause = false;

    /**
     * Holds only static members and is never instantiated.
     */
    private AdConfig() {
    }

    /**
     * Binds the ad's assets into the views of the native layout and hands the ad to its view. A
     * small layout has no media view.
     */
    public static void populateNativeAdView(NativeAd nativeAd, NativeAdView adView, boolean small) {
        // Each asset is looked up by id inside the ad view. If the layout lacks an id, that asset
        // stays unregistered and is skipped below.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        // With small set, no media view is registered, even if the layout has one.
        if (!small) {
            MediaView mediaView = adView.findViewById(R.id.ad_media);
            if (mediaView != null) {
                adView.setMediaView(mediaView);
                mediaView.setMediaContent(nativeAd.getMediaContent());
            }
        }
        // The ids must name a TextView, a Button and an ImageView, or the casts below throw
        // ClassCastException.
        if (adView.getHeadlineView() != null) {
            ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        }
        View body = adView.getBodyView();
        if (body != null) {
            if (nativeAd.getBody() == null) {
                // INVISIBLE, not GONE: a missing body keeps its space in the layout.
                body.setVisibility(View.INVISIBLE);
            } else {
                body.setVisibility(View.VISIBLE);
                ((TextView) body).setText(nativeAd.getBody());
            }
        }
        View callToAction = adView.getCallToActionView();
        if (callToAction != null) {
            if (nativeAd.getCallToAction() == null) {
                // A missing call to action also keeps its space.
                callToAction.setVisibility(View.INVISIBLE);
            } else {
                callToAction.setVisibility(View.VISIBLE);
                ((Button) callToAction).setText(nativeAd.getCallToAction());
            }
        }
        View icon = adView.getIconView();
        if (icon != null) {
            if (nativeAd.getIcon() == null) {
                // A missing icon is GONE and frees its space, unlike the body and call to action.
                icon.setVisibility(View.GONE);
            } else {
                ((ImageView) icon).setImageDrawable(nativeAd.getIcon().getDrawable());
                icon.setVisibility(View.VISIBLE);
            }
        }
        // Called last, after every asset view is registered, so the ad view has all of them when
        // the ad is attached.
        adView.setNativeAd(nativeAd);
    }
}
