/*
 * Reads a ViewModelStoreOwner from a Lazy on each call: kind 0 returns that owner's
 * ViewModelStore, and any other kind returns its default creation extras. BaseRecoveryFragment
 * builds kinds 0 and 1 on one owner lazy, so the store and the extras come from the same owner.
 */
package app.media.selection;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final int kind;
    /**
     * Declared as Object but always a Lazy, the only type the constructor accepts; invoke casts it
     * back.
     */
    public final Object ownerLazy;

    public ViewModelStoreProvider(Lazy lazy, int kind) {
        super(0);
        this.kind = kind;
        this.ownerLazy = lazy;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ((ViewModelStoreOwner) ((Lazy) this.ownerLazy).getValue()).getViewModelStore();
            default:
                {
                    // Throws ClassCastException if the lazy yields something that is not a
                    // ViewModelStoreOwner.
                    ViewModelStoreOwner value = (ViewModelStoreOwner) ((Lazy) this.ownerLazy).getValue();
                    HasDefaultViewModelProviderFactory factory;
                    // Owners that have no default factory get the empty default extras
                    // instead of null.
                    if (value instanceof HasDefaultViewModelProviderFactory) {
                        factory = (HasDefaultViewModelProviderFactory) value;
                    } else {
                        factory = null;
                    }
                    return factory != null ? factory.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                }
        }
    }
}
