package app.base;

import app.core.NetworkChecker;
import app.nativead.NativeAdManager;
import app.settings.AppSettings;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import xh.l_2;

/**
 * Fragment counterpart of ServiceProvider; index 0 is NetworkChecker, 1 is AppSettings, and any
 * other value is NativeAdManager.
 */
public final class FragmentServiceProvider implements Function0 {
    public final int index;
    public final BaseFragment owner;

    public FragmentServiceProvider(BaseFragment baseFragment, int i) {
        this.index = i;
        this.owner = baseFragment;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                return l_2.r(owner)
                        .a(Reflection.getOrCreateKotlinClass(NetworkChecker.class), null, null);
            case 1:
                return l_2.r(owner)
                        .a(Reflection.getOrCreateKotlinClass(AppSettings.class), null, null);
            default:
                return l_2.r(owner)
                        .a(Reflection.getOrCreateKotlinClass(NativeAdManager.class), null, null);
        }
    }
}
