/*
 * Loads and shows AdMob native ads for an activity, and keeps one ad at a time in nativeAd.
 * requestAd checks the caller's flag, purchase status, connectivity and consent, then starts a
 * load through loadNativeAd, whose loaded and failed callbacks are built with this manager. showAd
 * draws the stored ad into a LinearLayout through populateAdView, hands it to onAdShown, clears it
 * and may request the next one. The companion's static helpers inflate a layout chosen by
 * layoutType, and showShimmer fills the same layout with placeholder colours inside a shimmer
 * container while no ad is ready. nativeAd and canLoad are the state these calls share.
 */
package app.ads.nativead

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.material.imageview.ShapeableImageView
import com.ralravio.datarecovery.azt.R
import com.facebook.shimmer.ShimmerFrameLayout
import androidx.appcompat.app.AppCompatActivity
import adunits.AdUnits
import adloader.NativeAdFailedListener
import adloader.NativeAdLoadedListener
import consent.ConsentManager
import config.AdConfig
import app.core.NetworkChecker
import recovery.PreferenceStore

class NativeAdManager(
    val networkMonitor: NetworkChecker,
    val premiumStatus: PreferenceStore,
    val consentManager: ConsentManager,
) {

    @JvmField
    var nativeAd: NativeAd? = null
    /**
     * requestAd sets this to false when a load starts, and while it is false requestAd starts no
     * further load.
     */
    @JvmField
    var canLoad = true

    /**
     * Receives onFinish when a request is refused or throws, so the caller can go on without an
     * ad.
     */
    @JvmField
    var listener: AdCallback? = null

    fun loadNativeAd(activity: AppCompatActivity, adUnitId: String) {
        // Video ads start muted, and both callback objects get this manager and the activity.
        val adLoader = AdLoader.Builder(activity, adUnitId)
            .forNativeAd(NativeAdLoadedListener(this, activity))
            .withNativeAdOptions(
                NativeAdOptions.Builder()
                    .setVideoOptions(VideoOptions.Builder().setStartMuted(true).build()).build()
            )
            .withAdListener(NativeAdFailedListener(this, activity))
            .build()
        adLoader.loadAd(AdRequest.Builder().build())
    }

    fun requestAd(activity: AppCompatActivity, canLoadAd: Boolean, placement: NativeAdPlacement) {
        try {
            // Any one of these ends the request: the caller disallows it, the app is purchased,
            // the device is offline, or consent does not allow ad requests.
            if (!canLoadAd || premiumStatus.isAppPurchased() || !networkMonitor.isConnected() || !consentManager.consentInformation.canRequestAds()) {
                listener?.onFinish()
                return
            }
            // A stored ad or a load in progress means nothing new is requested
            if (nativeAd != null || !canLoad) return
            // This is cleared before the load begins, so a second call that arrives before the
            // result does not start a parallel load.
            canLoad = false
            loadNativeAd(activity, AdUnits.getAdUnitId(activity, placement))
        } catch (_: Exception) {
            listener?.onFinish()
        }
    }

    fun showAd(
        placement: NativeAdPlacement,
        activity: AppCompatActivity,
        canLoadAd: Boolean,
        layoutType: Int,
        adFrame: LinearLayout,
        preloadNext: Boolean,
        onAdShown: (NativeAd) -> Unit,
    ) {
        // When no ad is stored, this call only starts a request and returns, and adFrame is left
        // as it was.
        if (!canLoadAd || premiumStatus.isAppPurchased() || nativeAd == null) {
            requestAd(activity, canLoadAd, placement); return
        }
        // If populating throws, the catch below swallows it and nativeAd stays set, so a later
        // showAd can try the same ad again.
        try {
            populateAdView(
                activity = activity,
                layout = adFrame,
                ad = nativeAd!!,
                layoutType = layoutType
            )
            onAdShown.invoke(nativeAd!!)
            // The ad is cleared after it is handed over, so this cache does not show it again.
            // preloadNext decides whether a replacement loads right away.
            nativeAd = null
            if (preloadNext) requestAd(activity, canLoadAd, placement)
        } catch (_: Exception) {
        }
    }

    companion object {
        @JvmStatic
        fun populateAdView(
            activity: AppCompatActivity,
            layout: LinearLayout,
            ad: NativeAd,
            layoutType: Int
        ) {
            val view: View = inflateAdLayout(activity, layoutType)

            try {
                val parent = view.parent
                if (parent != null) {
                    val parentView = parent as ViewGroup
                    parentView.removeAllViews()
                }
            } catch (e: Exception) {

            }

            // Both gradient colours are the same, so the result is a solid fill with 20px corners
            // and a 2px stroke. parseColor needs a valid colour string such as "#RRGGBB".
            if (AdConfig.useCustomNativeBackground) {
                val linearLayout = view.findViewById<LinearLayout>(R.id.bg_native)!!

                val colors = intArrayOf(
                    Color.parseColor(AdConfig.nativeBackgroundColor),
                    Color.parseColor(AdConfig.nativeBackgroundColor)
                )
                val gradientDrawable = GradientDrawable()
                gradientDrawable.orientation = GradientDrawable.Orientation.LEFT_RIGHT
                gradientDrawable.colors = colors

                gradientDrawable.shape = GradientDrawable.RECTANGLE
                gradientDrawable.cornerRadius = 20f
                gradientDrawable.setStroke(
                    2,
                    Color.parseColor(AdConfig.nativeStrokeColor)
                )

                linearLayout.background = gradientDrawable
            }

            // Types 0, 1, 2 and 7 pass true, and every other type passes false. For example,
            // layoutType 4 inflates large_native_layout and passes false.
            if (layoutType == 0 || layoutType == 1 || layoutType == 2 || layoutType == 7) {
                AdConfig.populateNativeAdView(ad, view.findViewById<NativeAdView>(R.id.ad_view), true)
            } else {
                AdConfig.populateNativeAdView(ad, view.findViewById<NativeAdView>(R.id.ad_view), false)
            }
            // The frame is emptied and then holds only the ad view, which replaces any shimmer
            // placeholder that showShimmer put there.
            layout.visibility = View.VISIBLE
            try {
                layout.removeAllViews()
            } catch (e: Exception) {

            }
            layout.addView(view)
        }

        @JvmStatic
        fun showShimmer(adFrame: LinearLayout, layoutType: Int, activity: AppCompatActivity) {
            // The placeholder uses the same layout as the real ad, so it matches the ad's size. If
            // any findViewById!! below fails, the catch skips the rest of the colouring, but the
            // shimmer is still shown.
            val view: View = inflateAdLayout(activity, layoutType)

            try {
                val shimmerLayoutColor = ContextCompat.getColor(activity, R.color.shimmer)
                val button = view.findViewById<AppCompatButton>(R.id.ad_call_to_action)!!
                val image = view.findViewById<ShapeableImageView>(R.id.ad_app_icon)!!
                val attribution = view.findViewById<TextView>(R.id.ads_text_ads)!!
                val text_layout = view.findViewById<LinearLayout>(R.id.text_layout)!!
                // The media view is looked up only for types 3 and 4.
                if (layoutType == 3 || layoutType == 4) {
                    val mediaView = view.findViewById<MediaView>(R.id.ad_media)!!
                    mediaView.setBackgroundColor(shimmerLayoutColor)
                }
                // Rounded buttons get a solid shimmer colour with an 80px corner radius. Otherwise
                // a drawable resource is used.
                if (AdConfig.roundedAdButton) {
                    val shimmerColor = ContextCompat.getColor(activity, R.color.shimmer)
                    val colors = intArrayOf(shimmerColor, shimmerColor)
                    val gradient = GradientDrawable()
                    gradient.orientation = GradientDrawable.Orientation.LEFT_RIGHT
                    gradient.colors = colors
                    gradient.shape = GradientDrawable.RECTANGLE
                    gradient.cornerRadius = 80f
                    button.background = gradient
                } else {
                    button.background =
                        ContextCompat.getDrawable(activity, R.drawable.shimmer_new_ads_btn)
                }
                image.setBackgroundColor(shimmerLayoutColor)
                text_layout.setBackgroundColor(shimmerLayoutColor)
                attribution.setBackgroundColor(shimmerLayoutColor)
            } catch (_: Exception) {
            }

            val shimmerContainerNativeExpress =
                LayoutInflater.from(activity).inflate(R.layout.shimmer_layout, null) as ShimmerFrameLayout
            try {
                val parent = shimmerContainerNativeExpress.parent
                if (parent != null) {
                    val shimmerContainer = parent as ViewGroup
                    shimmerContainer.removeAllViews()
                }
            } catch (_: Exception) {
            }
            adFrame.visibility = View.VISIBLE
            try {
                adFrame.removeAllViews()
            } catch (_: Exception) {
            }
            // The placeholder is nested in the shimmer container, and that container becomes the
            // frame's only child.
            shimmerContainerNativeExpress.addView(view)
            adFrame.addView(shimmerContainerNativeExpress)
        }

        @JvmStatic
        fun inflateAdLayout(activity: AppCompatActivity, layoutType: Int): View {
            // The else branch covers 0 and any value not listed, so for example 9 inflates
            // small_native_layout_top. The view is inflated without a parent.
            val layoutResId = when (layoutType) {
                1 -> R.layout.small_native_layout
                2 -> R.layout.new_small_native_layout
                3 -> R.layout.large_native_layout_top
                4 -> R.layout.large_native_layout
                5 -> R.layout.large_native_jazz
                6 -> R.layout.large_native_jazz_top
                7 -> R.layout.split_native_layout
                else -> R.layout.small_native_layout_top
            }
            return LayoutInflater.from(activity).inflate(layoutResId, null)
        }
    }
}
