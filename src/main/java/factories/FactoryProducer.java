package factories;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Kind 2: the factory producer of a fragment's viewModels() delegate: the owner's default factory,
 * or the fragment's own when the owner has none.
 */
public final class FactoryProducer extends Lambda implements Function0 {
    public final int kind;
    public final Fragment fragment;
    public final Lazy owner;

    public FactoryProducer(int kind, Fragment fragment, Lazy owner) {
        // The 0 is this lambda's arity. kind is stored but invoke never reads it.
        super(0);
        this.kind = kind;
        this.fragment = fragment;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        Object value = this.owner.getValue();
        // Reading the value resolves the lazy owner on the first call. An owner that has no
        // default factory falls back to the fragment's own factory.
        HasDefaultViewModelProviderFactory factoryOwner = value instanceof HasDefaultViewModelProviderFactory
                ? (HasDefaultViewModelProviderFactory) value : null;
        return factoryOwner != null ? factoryOwner.getDefaultViewModelProviderFactory()
                : this.fragment.getDefaultViewModelProviderFactory();
    }
}
