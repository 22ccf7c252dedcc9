/*
 * Kotlin provider that a BaseFragment passes to lazy. Each call to invoke looks up one dependency
 * in the fragment's Koin scope, chosen by the index fixed at construction.
 */
package app.base;

import app.core.NetworkChecker;
import app.ads.nativead.NativeAdManager;
import app.settings.AppSettings;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;

public final class FragmentServiceProvider implements Function0 {
    public final int index;
    public final BaseFragment owner;

    public FragmentServiceProvider(BaseFragment owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // Index 0 gives NetworkChecker, 1 gives AppSettings, and any other value gives
        // NativeAdManager; each lookup passes no qualifier and no parameters.
        switch (index) {
            case 0:
                return AndroidKoinScopeExtKt.getKoinScope(owner)
                        .get(Reflection.getOrCreateKotlinClass(NetworkChecker.class), null, null);
            case 1:
                return AndroidKoinScopeExtKt.getKoinScope(owner)
                        .get(Reflection.getOrCreateKotlinClass(AppSettings.class), null, null);
            default:
                return AndroidKoinScopeExtKt.getKoinScope(owner)
                        .get(Reflection.getOrCreateKotlinClass(NativeAdManager.class), null, null);
        }
    }
}
