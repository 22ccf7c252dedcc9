/*
 * Abstract base for the app's activities. Its services are resolved lazily from Koin through
 * ServiceProvider, and its base context is wrapped in the saved app language. onCreate routes back
 * presses to the subclass's onAdsReady and then starts the ad flow. requestAds either launches a
 * background ActivityJob once consent allows ads, or asks the ConsentManager for consent when
 * there is no purchase and consent is still missing. The activity field stays null until onCreate
 * runs, so getActivityContext must not be called before then.
 */
package app.base;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;

import com.ralravio.datarecovery.azt.R;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.callbacks.ActivityCallback;
import consent.ConsentManager;
import recovery.LocaleContextWrapper;
import app.core.NetworkChecker;
import recovery.PreferenceStore;
import ads.interstitial.InterstitialAdManager;
import app.jobs.ActivityJob;
import app.ads.nativead.NativeAdManager;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Set to this in onCreate; getActivityContext throws while it is still null.
     */
    public BaseActivity activity;

    /**
     * Each service field holds a kotlin Lazy typed as Object. The getters cast it to Lazy and cast
     * the resolved value to the service type, so the ServiceProvider index given here must match
     * that type.
     */
    public final Object firstService;
    public final Object preferences;
    public final Object billing;
    public final Object adsManager;
    public final Object nativeAdManager;
    public final Object interstitialAdManager;
    /**
     * Set before the background ad job launches, so repeat requestAds calls skip the launch;
     * nothing in this class clears it.
     */
    public boolean adsRequested;

    public BaseActivity() {

        // SYNCHRONIZED lets only one thread run a provider, so each service is looked up at most
        // once, even when two threads read it first.
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.SYNCHRONIZED;

        firstService = LazyKt.lazy(mode, new ServiceProvider(this, 0));
        preferences = LazyKt.lazy(mode, new ServiceProvider(this, 1));
        billing = LazyKt.lazy(mode, new ServiceProvider(this, 2));
        adsManager = LazyKt.lazy(mode, new ServiceProvider(this, 3));
        nativeAdManager = LazyKt.lazy(mode, new ServiceProvider(this, 4));
        LazyKt.lazy(mode, new ServiceProvider(this, 5));
        interstitialAdManager = LazyKt.lazy(mode, new ServiceProvider(this, 6));
    }

    /**
     * Returns the activity set in onCreate; if read earlier, it fails with an
     * uninitialized-property error named mContext.
     */
    public final AppCompatActivity getActivityContext() {
        BaseActivity baseActivity = this.activity;
        if (baseActivity != null) {
            return baseActivity;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mContext");
        throw null;
    }

    public final InterstitialAdManager getInterstitialAdManager() {
        return (InterstitialAdManager) ((Lazy) this.interstitialAdManager).getValue();
    }

    /**
     * Resolves the index-2 provider, which yields a NetworkChecker.
     */
    public final NetworkChecker getBilling() {
        return (NetworkChecker) ((Lazy) this.billing).getValue();
    }

    public final PreferenceStore getPreferences() {
        return (PreferenceStore) ((Lazy) this.preferences).getValue();
    }

    public final NativeAdManager getNativeAdManager() {
        return (NativeAdManager) ((Lazy) this.nativeAdManager).getValue();
    }

    public final ConsentManager getAdsManager() {
        return (ConsentManager) ((Lazy) this.adsManager).getValue();
    }

    @Override // android.content.ContextWrapper
    public final void attachBaseContext(Context newBase) {
        Object lazy = LocaleContextWrapper.lazyInstance;
        // Reads APP_LANGUAGE_KEY (default "en") from the PreferenceStore held by
        // LocaleContextWrapper. It wraps the new base context in that language before the
        // superclass sees it. A null base is passed on as null.
        super.attachBaseContext(newBase != null ? LocaleContextWrapper.applyLanguage(newBase, String.valueOf(((PreferenceStore) ((Lazy) LocaleContextWrapper.lazyInstance).getValue()).preferences.getString("APP_LANGUAGE_KEY", "en"))) : null);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Makes sure the decor view exists before the activity is set up.
        getWindow().getDecorView();
        super.onCreate(bundle);
        // Must run before the following lines, which read the context through getActivityContext.
        this.activity =  this;
        int[] intArray = new int[]{R.attr.app_bg};
        TypedArray obtainStyledAttributes = getActivityContext().obtainStyledAttributes(intArray);
        Intrinsics.checkNotNullExpressionValue(obtainStyledAttributes, "obtainStyledAttributes(...)");
        obtainStyledAttributes.getColor(0, ContextCompat.getColor(getActivityContext(), R.color.colorPrimaryDark));
        // Returns the TypedArray to the system for reuse; it must not be read after this.
        obtainStyledAttributes.recycle();
        // Binding the callback to this activity's lifecycle removes it when the activity is
        // destroyed.
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this));

        requestAds();
    }

    /**
     * Subclass hook; this class calls it when back is pressed.
     */
    public abstract void onAdsReady();

    /**
     * There are three outcomes. If ads are allowed and not yet requested, it marks them requested
     * and launches the job. If ads are not allowed, there is no purchase and
     * getBilling().isConnected() is true, it requests consent with ActivityCallback code 11. In
     * every other case, including ads allowed but already requested, nothing happens.
     */
    public final void requestAds() {
        if (!getAdsManager().consentInformation.canRequestAds() || adsRequested) {
            if (!getPreferences().isAppPurchased() && !getAdsManager().consentInformation.canRequestAds() && getBilling().isConnected()) {
                getAdsManager().requestConsent(this, new ActivityCallback(this, 11));
            }
        } else {
            // Set before launching, so a second call falls into the else branch and launches
            // nothing.
            adsRequested = true;
            // Starts ActivityJob code 5 in a new scope on the IO dispatcher; launch returns at
            // once, and nothing in this class cancels that scope.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ActivityJob(this, null, 5));
        }
    }
}
