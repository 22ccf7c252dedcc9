/*
 * Supplies ViewModel plumbing from a fragment. Kinds 0, 1 and 2 return the host activity's
 * ViewModelStore, default creation extras and default factory, and any other kind returns the
 * fragment itself. requireActivity throws IllegalStateException if the fragment is not attached at
 * the time of the call.
 */
package app.media.selection;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelOwnerProvider extends Lambda implements Function0 {
    public final int kind;
    public final BaseRecoveryFragment fragment;

    public ViewModelOwnerProvider(BaseRecoveryFragment fragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.fragment.requireActivity().getViewModelStore();
            case 1:
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            case 2:
                return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
            default:
                return this.fragment;
        }
    }
}
