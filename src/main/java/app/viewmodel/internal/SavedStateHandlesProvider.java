/*
 * Saves the state of each SavedStateHandle in the owner's SavedStateHandlesViewModel into one
 * bundle. saveState starts from bundle c, then writes each handle's non-empty state under its key.
 * b() merges the registry's restored bundle over c and sets flag b, so repeated calls do nothing
 * until saveState clears the flag. The view model in d is fetched on the first saveState or b()
 * call.
 */
package app.viewmodel.internal;

import android.os.Bundle;

import androidx.core.os.BundleKt;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.SavedStateHandlesViewModel;
import androidx.savedstate.SavedStateRegistry;

import java.util.Arrays;
import java.util.Map;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class SavedStateHandlesProvider implements SavedStateRegistry.SavedStateProvider {
    /**
     * Set by b() after merging and cleared by saveState.
     */
    public boolean b;
    /**
     * Null until b() runs.
     */
    public Bundle c;
    public final SavedStateRegistry savedStateRegistry;
    public final Lazy d;

    public SavedStateHandlesProvider(SavedStateRegistry savedStateRegistry, ViewModelStoreOwner owner) {
        Intrinsics.checkNotNullParameter(savedStateRegistry, "savedStateRegistry");
        this.savedStateRegistry = savedStateRegistry;
        // The owner's handles view model, kept in the owner's store under its class name
        this.d = LazyKt.lazy(() -> new ViewModelProvider(owner, new ViewModelProvider.NewInstanceFactory()).get(SavedStateHandlesViewModel.class));
    }

    @Override
    public final Bundle saveState() {
        Bundle bundle = BundleKt.bundleOf(Arrays.copyOf(new Pair[0], 0));
        Bundle bundle2 = this.c;
        if (bundle2 != null) {
            bundle.putAll(bundle2);
        }
        for (Map.Entry entry : (Set<Map.Entry>) ((SavedStateHandlesViewModel) this.d.getValue()).handles.entrySet()) {
            String str = (String) entry.getKey();
            Bundle state = ((SavedStateHandle) entry.getValue()).savedStateProvider().saveState();
            // Empty handle states are skipped, so an older bundle from c under that key is kept.
            if (!state.isEmpty()) {
                Intrinsics.checkNotNullParameter(str, "key");
                bundle.putBundle(str, state);
            }
        }
        this.b = false;
        return bundle;
    }

    public final void b() {
        if (!this.b) {
            // Consuming removes the entry, so a later call returns null.
            Bundle bundle = this.savedStateRegistry.consumeRestoredStateForKey("androidx.lifecycle.internal.SavedStateHandlesProvider");
            Bundle merged = BundleKt.bundleOf(Arrays.copyOf(new Pair[0], 0));
            Bundle bundle2 = this.c;
            if (bundle2 != null) {
                merged.putAll(bundle2);
            }
            if (bundle != null) {
                // Applied after c, so on a duplicate key the restored bundle wins.
                merged.putAll(bundle);
            }
            this.c = merged;
            this.b = true;
            SavedStateHandlesViewModel viewModel = (SavedStateHandlesViewModel) this.d.getValue();
        }
    }
}
