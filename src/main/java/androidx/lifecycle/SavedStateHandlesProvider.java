package androidx.lifecycle;

import android.os.Bundle;

import java.util.Arrays;
import java.util.Map;
import java.util.Set;

public final class SavedStateHandlesProvider implements savedstate.StateProvider {
    public boolean b;
    public Bundle c;
    public final savedstate.StateRegistry savedStateRegistry;
    public final base.LazyHolder d;

    public SavedStateHandlesProvider(savedstate.StateRegistry savedStateRegistry, f1_2 owner) {
        jvm.Intrinsics.f(savedStateRegistry, "savedStateRegistry");
        this.savedStateRegistry = savedStateRegistry;
        this.d = base.CoroutineUtils.lazy(new s0_2(owner, 0));
    }

    @Override
    public final Bundle saveState() {
        // Starts from the previously restored bundle `c`, so keys that are not re-saved below
        // survive. An entry from the loop overwrites `c` under the same key.
        Bundle bundle = os.BundleUtils.bundleOf(Arrays.copyOf(new base.ButtonOption[0], 0));
        Bundle bundle2 = this.c;
        if (bundle2 != null) {
            bundle.putAll(bundle2);
        }
        for (Map.Entry entry : (Set<Map.Entry>) ((u0_2) this.d.getValue()).b.entrySet()) {
            String str = (String) entry.getKey();
            Bundle state = ((androidx.fragment.app.l0_2) ((o0_2) entry.getValue()).a.f).a();
            // Empty per-key bundles are skipped, so a key whose state is now empty keeps whatever
            // `c` holds under it.
            if (!state.isEmpty()) {
                jvm.Intrinsics.f(str, "key");
                bundle.putBundle(str, state);
            }
        }
        // Clearing the flag makes the next b() consume and merge again.
        this.b = false;
        return bundle;
    }

    public final void b() {
        // Does nothing until saveState clears `b`. When it runs, the consumed bundle is merged
        // after `c`, so its values win on duplicate keys.
        if (!this.b) {
            Bundle bundle = this.savedStateRegistry.consumeState("androidx.lifecycle.internal.SavedStateHandlesProvider");
            Bundle merged = os.BundleUtils.bundleOf(Arrays.copyOf(new base.ButtonOption[0], 0));
            Bundle bundle2 = this.c;
            if (bundle2 != null) {
                merged.putAll(bundle2);
            }
            if (bundle != null) {
                merged.putAll(bundle);
            }
            this.c = merged;
            this.b = true;
            // Forces the lazy holder to create the instance once restored state is in place.
            u0_2 viewModel = (u0_2) this.d.getValue();
        }
    }
}
