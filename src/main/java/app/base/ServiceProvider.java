/*
 * Kotlin provider that BaseActivity wraps in lazy for each of its services. invoke resolves one
 * type from the activity's Koin scope, picked by the index set at construction, and the Lazy
 * caches the result.
 */
package app.base;

import app.billing.purchase.PurchaseManager;
import consent.ConsentManager;
import app.core.NetworkChecker;
import recovery.PreferenceStore;
import ads.interstitial.InterstitialAdManager;
import app.ads.nativead.NativeAdManager;
import app.settings.AppSettings;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;

public final class ServiceProvider implements Function0 {
    /**
     * The index order must match BaseActivity's getters, which cast the result. Index 2 must stay
     * NetworkChecker for getBilling and 3 must stay ConsentManager for getAdsManager, or those
     * getters throw ClassCastException.
     */
    public final int index;
    public final BaseActivity owner;

    public ServiceProvider(BaseActivity owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // 0 is PurchaseManager, 1 PreferenceStore, 2 NetworkChecker, 3 ConsentManager, 4
        // NativeAdManager, 5 AppSettings, and any other value InterstitialAdManager; no lookup
        // passes a qualifier or parameters.
        switch (index) {
            case 0:
                return AndroidKoinScopeExtKt.getKoinScope(owner)
                        .get(Reflection.getOrCreateKotlinClass(PurchaseManager.class), null, null);
            case 1:
                return AndroidKoinScopeExtKt.getKoinScope(owner)
                        .get(Reflection.getOrCreateKotlinClass(PreferenceStore.class), null, null);
            case 2:
                return AndroidKoinScopeExtKt.getKoinScope(owner)
                        .get(Reflection.getOrCreateKotlinClass(NetworkChecker.class), null, null);
            case 3:
                return AndroidKoinScopeExtKt.getKoinScope(owner)
                        .get(Reflection.getOrCreateKotlinClass(ConsentManager.class), null, null);
            case 4:
                return AndroidKoinScopeExtKt.getKoinScope(owner)
                        .get(Reflection.getOrCreateKotlinClass(NativeAdManager.class), null, null);
            case 5:
                return AndroidKoinScopeExtKt.getKoinScope(owner)
                        .get(Reflection.getOrCreateKotlinClass(AppSettings.class), null, null);
            default:
                return AndroidKoinScopeExtKt.getKoinScope(owner)
                        .get(Reflection.getOrCreateKotlinClass(InterstitialAdManager.class), null, null);
        }
    }
}
