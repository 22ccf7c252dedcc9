/*
 * Wraps one stored object in the delegate field and exposes unrelated helpers that each cast that
 * object to the type they need. The helpers are a supplier, a flow, a Crashlytics settings parser,
 * a GIF parser pool, media track labels, Vungle interstitial callbacks and an OMID-style device
 * JSON. The constructor chosen decides which methods can run; calling any other method fails at
 * its cast. The track label methods share the stored Resources. getTrackName builds its label from
 * getRoleFlagsLabel, getTrackLabel and joinNonEmpty. The ad callbacks forward events to the object
 * returned by VungleInterstitialAdapter.k, whenever that is non-null.
 */
package app.wrappers

import ads.interstitial.AdEventListener
import android.app.UiModeManager
import android.content.Intent
import android.content.res.Resources
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.media3.common.Format
import androidx.media3.common.MimeTypes
import app.omid.AppContextHolder
import com.google.common.base.Splitter
import com.bumptech.glide.gifdecoder.GifHeaderParser
import com.google.firebase.crashlytics.internal.common.CurrentTimeProvider
import com.google.firebase.crashlytics.internal.settings.DefaultSettingsJsonTransform
import com.google.firebase.crashlytics.internal.settings.Settings
import com.google.firebase.crashlytics.internal.settings.SettingsJsonTransform
import com.google.firebase.crashlytics.internal.settings.SettingsV3JsonTransform
import com.google.ads.mediation.vungle.VungleMediationAdapter
import com.ralravio.datarecovery.azt.R
import com.ralravio.datarecovery.azt.presentation.phoneCleaner.CleanJunksActivity
import com.ralravio.datarecovery.azt.presentation.setting.SettingsActivity
import com.vungle.ads.BaseAd
import com.vungle.ads.VungleError
import com.vungle.ads.InterstitialAdListener
import com.vungle.mediation.VungleInterstitialAdapter
import java.util.ArrayDeque
import java.util.LinkedHashSet
import java.util.Locale
import java.util.Objects
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.function.Supplier
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import org.json.JSONException
import org.json.JSONObject

class MediaHelper : Supplier<Any?>, AdEventListener, InterstitialAdListener, Flow<Any?> {

    /**
     * The one object every method casts. It is public and mutable, so reassigning it changes which
     * methods work. The no-argument constructor leaves it null, and then every cast fails.
     */
    @JvmField
    var delegate: Any? = null

    constructor(delegate: Any?) {
        this.delegate = delegate
    }

    constructor(resources: Resources) : this(resources as Any?)

    /**
     * Code 4 gives the empty ArrayDeque that recycle needs. Code 5 gives a LinkedHashSet, and any
     * other code, such as 0 or 7, gives a ConcurrentLinkedQueue.
     */
    constructor(code: Int) : this(when (code) {
        4 -> ArrayDeque<Any?>(0)
        5 -> LinkedHashSet<Any?>()
        // OkHttp's connection pool on its shared task runner (OkHttp is not among the libraries this build uses): its queue of
        // connections only.
        else -> ConcurrentLinkedQueue<Any?>()
    })

    /**
     * The suspend block is stored as is and run again by each collect call, so every collector
     * gets a fresh run of the block.
     */
    constructor(block: suspend FlowCollector<Any?>.() -> Unit) : this(block as Any?)

    constructor()

    /**
     * Needs a delegate that is a Supplier; its value is handed through unchanged when non-null.
     */
    override fun get(): Any? {
        // A null component fails at the following null check instead of being returned.
        val component = (delegate as Supplier<*>).get()
        Objects.requireNonNull(component, "Cannot return null from a non-@Nullable @Provides method")
        return component
    }

    override suspend fun collect(collector: FlowCollector<Any?>) {
        // The flow builder runs the block through a checked collector that it releases even when
        // the block throws or the coroutine is cancelled.
        @Suppress("UNCHECKED_CAST")
        flow(delegate as suspend FlowCollector<Any?>.() -> Unit).collect(collector)
    }

    // Guava Splitter's strategy; its SplittingIterator is private, so the splitter's own one.
    fun matchIterator(loader: Splitter, sequence: CharSequence): Iterator<*> {
        return loader.split(sequence).iterator()
    }

    @Throws(JSONException::class)
    fun parseSettings(obj: JSONObject): Settings {
        val version = obj.getInt("settings_version")
        // Only version 3 selects the V3 transform. Any other version, such as 2 or 4, is logged
        // and parsed with the default transform. getInt throws JSONException when settings_version
        // is missing or not a number.
        val transform: SettingsJsonTransform = if (version != 3) {
            Log.e("FirebaseCrashlytics", "Could not determine SettingsJsonTransform for settings version ${version}. Using default settings values.", null as Throwable?)
            DefaultSettingsJsonTransform()
        } else {
            SettingsV3JsonTransform()
        }
        // Needs a delegate that is a CurrentTimeProvider, which the transform uses while building
        // the settings.
        return transform.buildFromJson(delegate as CurrentTimeProvider, obj)
    }

    /**
     * The lock is on this instance, so two threads recycling through the same helper cannot
     * corrupt the shared ArrayDeque.
     */
    @Synchronized
    fun recycle(parser: GifHeaderParser) {
        // The parser's data and header are cleared before pooling, so a pooled entry keeps no
        // references to earlier data.
        parser.clear()
        (delegate as ArrayDeque<Any?>).offer(parser)
    }

    /**
     * Infers a track type when the sample MIME type gives none, then joins the type-specific parts
     * into a label. For example, a video with width 1280, height 720, bitrate 2,500,000 and no
     * role flags joins the resolution string with the bitrate string formatted from 2.5. An empty
     * result falls back to a language-based or generic unknown name.
     */
    fun getTrackName(format: Format): String {
        val resources = delegate as Resources
        val overrideMimeType = format.sampleMimeType
        val bitrate = format.bitrate
        val channelCount = format.channelCount
        val height = format.height
        val width = format.width
        val codecs = format.codecs
        // Track types: 2 is video, 1 is audio, -1 is unknown.
        var trackType = MimeTypes.getTrackType(overrideMimeType)
        // Without a known sample type, look at the codecs first, then at the video and audio fields.
        if (trackType == -1) {
            var videoMimeType: String? = null
            if (codecs != null) {
                // An empty codecs string yields no entries. Otherwise the string is trimmed and
                // split on commas with any surrounding spaces, so "avc1.64001F , mp4a.40.2" gives
                // two codecs.
                val codecList: Array<String> = if (TextUtils.isEmpty(codecs)) {
                    arrayOf()
                } else {
                    codecs.trim { it <= ' ' }.split(Regex("(\\s*,\\s*)")).toTypedArray()
                }
                for (codec in codecList) {
                    val codecMimeType = MimeTypes.getMediaMimeType(codec)
                    if (codecMimeType != null && MimeTypes.isVideo(codecMimeType)) {
                        videoMimeType = codecMimeType
                        break
                    }
                }
            }
            // The order of checks decides the type. The first video codec wins, then the first
            // audio codec. After those, a known width or height means video, and a known channel
            // count or sample rate means audio. With none of these, the type stays -1.
            if (videoMimeType == null) {
                var audioMimeType: String? = null
                if (codecs != null) {
                    val codecList: Array<String> = if (TextUtils.isEmpty(codecs)) {
                        arrayOf()
                    } else {
                        codecs.trim { it <= ' ' }.split(Regex("(\\s*,\\s*)")).toTypedArray()
                    }
                    for (codec in codecList) {
                        val codecMimeType = MimeTypes.getMediaMimeType(codec)
                        if (codecMimeType != null && MimeTypes.isAudio(codecMimeType)) {
                            audioMimeType = codecMimeType
                            break
                        }
                    }
                }
                trackType = if (audioMimeType == null) {
                    if (width != -1 || height != -1) {
                        2
                    } else if (channelCount == -1 && format.sampleRate == -1) {
                        -1
                    } else {
                        1
                    }
                } else {
                    1
                }
            } else {
                trackType = 2
            }
        }

        var trackName: String
        when (trackType) {
            2 -> {
                // Bitrate is in bits per second and is divided by 1,000,000 as a float, so
                // 2,500,000 is passed as 2.5.
                trackName = joinNonEmpty(getRoleFlagsLabel(format), if (width != -1 && height != -1) resources.getString(R.string.exo_track_resolution, width, height) else "", if (bitrate != -1) resources.getString(R.string.exo_track_bitrate, bitrate / 1000000f) else "")
            }
            // An unknown (-1) or zero channel count adds nothing. Counts 6 and 7 read as 5.1 and 8
            // as 7.1, while 3 to 5 and anything above 8 use the generic surround string.
            1 -> trackName = joinNonEmpty(getTrackLabel(format), if (channelCount != -1 && channelCount >= 1) {
                when (channelCount) {
                    1 -> resources.getString(R.string.exo_track_mono)
                    2 -> resources.getString(R.string.exo_track_stereo)
                    6, 7 -> resources.getString(R.string.exo_track_surround_5_point_1)
                    8 -> resources.getString(R.string.exo_track_surround_7_point_1)
                    else -> resources.getString(R.string.exo_track_surround)
                }
            } else "", if (bitrate != -1) resources.getString(R.string.exo_track_bitrate, bitrate / 1000000f) else "")
            else -> trackName = getTrackLabel(format)
        }
        // Reached when every part was empty. A language made only of whitespace counts as missing.
        if (trackName.isEmpty()) {
            val language = format.language
            return when {
                language != null && language.trim { it <= ' ' }.isNotEmpty() -> resources.getString(R.string.exo_track_unknown_name, language)
                else -> resources.getString(R.string.exo_track_unknown)
            }
        }
        return trackName
    }

    fun getTrackLabel(format: Format): String {
        val language = format.language
        val label = format.label
        var languageLabel: String
        // "und" marks an undetermined language and gets no name. The display name then has its
        // first code point upper-cased in the display locale, so a lower-case name such as
        // "français" becomes "Français". An index error leaves the name unchanged.
        if (!TextUtils.isEmpty(language) && "und" != language) {
            val displayLocale = Locale.getDefault(Locale.Category.DISPLAY)
            languageLabel = Locale.forLanguageTag(language).getDisplayName(displayLocale)
            if (!TextUtils.isEmpty(languageLabel)) {
                try {
                    val firstCharEnd = languageLabel.offsetByCodePoints(0, 1)
                    languageLabel = languageLabel.substring(0, firstCharEnd).uppercase(displayLocale) + languageLabel.substring(firstCharEnd)
                } catch (e: IndexOutOfBoundsException) {
                }
            } else {
                languageLabel = ""
            }
        } else {
            languageLabel = ""
        }
        val result = joinNonEmpty(languageLabel, getRoleFlagsLabel(format))
        // The format's own label is used only when neither a language name nor a role exists; a
        // null label then gives "".
        return if (TextUtils.isEmpty(result)) if (TextUtils.isEmpty(label)) "" else label!! else result
    }

    /**
     * Each set bit appends its role in a fixed order. 1088 is 1024 plus 64, so either bit adds
     * closed captions. For example, roleFlags 10 (2 and 8) gives alternate joined with commentary.
     */
    fun getRoleFlagsLabel(format: Format): String {
        val resources = delegate as Resources
        var trackName = ""
        val roleFlags = format.roleFlags
        if ((roleFlags and 2) != 0) {
            trackName = resources.getString(R.string.exo_track_role_alternate)
        }
        if ((roleFlags and 4) != 0) {
            trackName = joinNonEmpty(trackName, resources.getString(R.string.exo_track_role_supplementary))
        }
        if ((roleFlags and 8) != 0) {
            trackName = joinNonEmpty(trackName, resources.getString(R.string.exo_track_role_commentary))
        }
        if ((roleFlags and 1088) != 0) {
            trackName = joinNonEmpty(trackName, resources.getString(R.string.exo_track_role_closed_captions))
        }
        return trackName
    }

    /**
     * Empty items are skipped. The first non-empty item starts the result, and each later one is
     * combined with the result so far through the exo_item_list format string. For example, ("",
     * "A", "B") gives that format applied to A and B, and no items or only empty ones give "".
     */
    fun joinNonEmpty(vararg items: String): String {
        var result = ""

        items.forEach { item ->
            if (!item.isEmpty()) {
                if (TextUtils.isEmpty(result)) {
                    result = item
                } else {
                    result = (delegate as Resources).getString(R.string.exo_item_list, result, item)
                }
            }
        }

        return result
    }

    /**
     * The Vungle error is converted to an AdError, logged, and forwarded only if the object
     * returned by k is non-null.
     */
    override fun onAdFailedToLoad(baseAd: BaseAd, error: VungleError) {
        val adError = VungleMediationAdapter.getAdError(error)
        Log.w(VungleMediationAdapter.TAG, adError.toString())

        val vungleInterstitialAdapter = delegate as VungleInterstitialAdapter
        VungleInterstitialAdapter.k(vungleInterstitialAdapter)?.onAdFailedToLoad(vungleInterstitialAdapter, adError)
    }

    /**
     * A play failure is only logged; nothing is forwarded.
     */
    override fun onAdFailedToPlay(baseAd: BaseAd, error: VungleError) {
        val adError = VungleMediationAdapter.getAdError(error)
        Log.w(VungleMediationAdapter.TAG, adError.toString())
    }

    override fun onAdLoaded(baseAd: BaseAd) {
        val vungleInterstitialAdapter = delegate as VungleInterstitialAdapter
        VungleInterstitialAdapter.k(vungleInterstitialAdapter)?.onAdLoaded(vungleInterstitialAdapter)
    }

    /**
     * Impressions and state changes are accepted but ignored.
     */
    override fun onAdImpression(baseAd: BaseAd) {
    }

    override fun onAdClicked(baseAd: BaseAd) {
        val vungleInterstitialAdapter = delegate as VungleInterstitialAdapter
        VungleInterstitialAdapter.k(vungleInterstitialAdapter)?.onAdClicked(vungleInterstitialAdapter)
    }

    override fun onAdLeftApplication(baseAd: BaseAd) {
        val vungleInterstitialAdapter = delegate as VungleInterstitialAdapter
        VungleInterstitialAdapter.k(vungleInterstitialAdapter)?.onAdLeftApplication(vungleInterstitialAdapter)
    }

    /**
     * Start is reported as opened, and end as closed.
     */
    override fun onAdStart(baseAd: BaseAd) {
        val vungleInterstitialAdapter = delegate as VungleInterstitialAdapter
        VungleInterstitialAdapter.k(vungleInterstitialAdapter)?.onAdOpened(vungleInterstitialAdapter)
    }

    override fun onAdEnd(baseAd: BaseAd) {
        val vungleInterstitialAdapter = delegate as VungleInterstitialAdapter
        VungleInterstitialAdapter.k(vungleInterstitialAdapter)?.onAdClosed(vungleInterstitialAdapter)
    }

    override fun onAdStateChanged() {
    }

    /**
     * The AdEventListener close callback, unlike the Vungle callbacks, needs a delegate that is a
     * CleanJunksActivity. It starts SettingsActivity through that activity's result launcher.
     */
    override fun onAdClosed() {
        val context = delegate as CleanJunksActivity
        Log.d(
            context.TAG,
            "storageView() \u2192 settings interstitial closed, launching SettingsActivity"
        )
        context.settingsLauncher.launch(
            Intent(context.getActivityContext(), SettingsActivity::class.java)
        )
    }

    /**
     * Always returns zero geometry plus the noOutputDevice flag; the view argument does not affect
     * the result.
     */
    fun buildOutputDeviceInfo(view: View?): JSONObject {
        var noOutputDevice = false
        // OMID (not among the libraries this build uses): its zero view geometry and its UiModeManager from the app context.
        val json = JSONObject(mapOf("x" to 0, "y" to 0, "width" to 0, "height" to 0))
        val uiModeManager: UiModeManager? = AppContextHolder.INSTANCE.context?.getSystemService(UiModeManager::class.java)
        // Mode type 4 is a television; anything else falls back to category 2.
        val deviceCategory = if (uiModeManager != null && uiModeManager.currentModeType.let { it != 1 && it == 4 }) {
            1
        } else {
            2
        }
        // noOutputDevice is true only when the category maps to case 1 (OMID's device category,
        // held as an int: television is 1).
        when (deviceCategory) {
            1 -> noOutputDevice = true
            else -> {}
        }
        // If put fails, the error is logged and the JSON is returned without the noOutputDevice
        // key.
        try {
            json.put("noOutputDevice", noOutputDevice)
        } catch (e: JSONException) {
            Log.e("OMIDLIB", "Error with setting output device status", e)
        }
        return json
    }

}
