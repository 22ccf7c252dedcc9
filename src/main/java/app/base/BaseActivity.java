package app.base;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;

import com.ralravio.datarecovery.azt.R;

import app.dispatch.g_2;
import app.dispatch.h_2;
import app.dispatch.i;

import app.callbacks.ActivityCallback;
import app.consent.ConsentManager;
import app.core.LocaleHelper;
import app.core.NetworkChecker;
import app.core.PreferenceStore;
import ads.interstitial.InterstitialAdManager;
import app.jobs.ActivityJob;
import app.nativead.NativeAdManager;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;

import wg.c0_2;
import wg.u_2;

/**
 * Base activity that applies the saved language, wires back-press handling and starts ads once
 * consent allows it.
 */
public abstract class BaseActivity extends i {

    public BaseActivity activity;

    public final Object firstService;
    public final Object preferences;
    public final Object billing;
    public final Object adsManager;
    public final Object navigation;
    public final Object config;
    public boolean adsRequested;

    public BaseActivity() {

        // Registers a saved-state provider under the appcompat key before any state is restored.
        d.b.c("androidx:appcompat", new g_2(this));

        o(new h_2(this));

        LazyThreadSafetyMode mode = LazyThreadSafetyMode.SYNCHRONIZED;

        // Each lazy is resolved on first getter call and guarded for use from several threads. The
        // field names do not match the resolved types; go by the getters' return types.
        firstService = LazyKt.lazy(mode, new ServiceProvider(this, 0));
        preferences = LazyKt.lazy(mode, new ServiceProvider(this, 1));
        billing = LazyKt.lazy(mode, new ServiceProvider(this, 2));
        adsManager = LazyKt.lazy(mode, new ServiceProvider(this, 3));
        navigation = LazyKt.lazy(mode, new ServiceProvider(this, 4));
        // Builds an AppSettings lazy that is not stored, so it is never resolved.
        LazyKt.lazy(mode, new ServiceProvider(this, 5));
        config = LazyKt.lazy(mode, new ServiceProvider(this, 6));
    }

    public final i getActivityContext() {
        BaseActivity baseActivity = this.activity;
        if (baseActivity != null) {
            return baseActivity;
        }
        // activity is set only in onCreate; calling this earlier throws.
        Intrinsics.throwUninitializedPropertyAccessException("mContext");
        throw null;
    }

    public final InterstitialAdManager getConfig() {
        return (InterstitialAdManager) ((Lazy) this.config).getValue();
    }

    public final NetworkChecker getBilling() {
        return (NetworkChecker) ((Lazy) this.billing).getValue();
    }

    public final PreferenceStore getPreferences() {
        return (PreferenceStore) ((Lazy) this.preferences).getValue();
    }

    public final NativeAdManager getNavigation() {
        return (NativeAdManager) ((Lazy) this.navigation).getValue();
    }

    public final ConsentManager getAdsManager() {
        return (ConsentManager) ((Lazy) this.adsManager).getValue();
    }

    @Override // android.content.ContextWrapper
    public final void attachBaseContext(Context newBase) {
        Object lazy = LocaleHelper.preferences;
        // The language comes from the stored preference and defaults to "en" when unset.
        super.attachBaseContext(newBase != null ? LocaleHelper.applyLanguage(newBase, String.valueOf(((PreferenceStore) ((Lazy) LocaleHelper.preferences).getValue()).prefs.getString("APP_LANGUAGE_KEY", "en"))) : null);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Makes sure the decor view exists before the activity is set up.
        getWindow().getDecorView();
        super.onCreate(bundle);
        this.activity =  this;
        int[] intArray = new int[]{R.attr.app_bg};
        TypedArray obtainStyledAttributes = getActivityContext().obtainStyledAttributes(intArray);
        Intrinsics.checkNotNullExpressionValue(obtainStyledAttributes, "obtainStyledAttributes(...)");
        obtainStyledAttributes.getColor(0, g0.c_2.getColor(getActivityContext(), R.color.colorPrimaryDark));
        a().a(this, new BackPressCallback(this));

        // Called on every create; adsRequested keeps ads from starting twice on the same instance.
        requestAds();
    }

    public abstract void onAdsReady();

    public final void requestAds() {
        // When ads may be requested and have not been yet, ad loading starts once on a coroutine.
        // Otherwise consent is asked only for non-premium users with no ad permission yet and a
        // network connection.
        if (!getAdsManager().consentInformation.canRequestAds() || adsRequested) {
            if (!getPreferences().isPremium() && !getAdsManager().consentInformation.canRequestAds() && getBilling().isConnected()) {
                getAdsManager().requestConsent(this, new ActivityCallback(this, 11));
            }
        } else {
            adsRequested = true;
            dh.e_2 dispatcher = c0_2.a;
            u_2.n(u_2.a(dh.d_2.c), null, new ActivityJob(this, null, 5), 3);
        }
    }
}
