package app.viewmodel.internal;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.u0_2;
import androidx.savedstate.SavedStateRegistry;
import androidx.savedstate.SavedStateRegistryController;
import androidx.savedstate.SavedStateRegistryOwner;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SavedStateHandlesProviderTest {
    static final class Owner implements SavedStateRegistryOwner, ViewModelStoreOwner {
        final LifecycleRegistry lifecycle = LifecycleRegistry.createUnsafe(this);
        final SavedStateRegistryController controller = SavedStateRegistryController.create(this);
        final ViewModelStore store = new ViewModelStore();

        @Override
        public Lifecycle getLifecycle() {
            return lifecycle;
        }

        @Override
        public SavedStateRegistry getSavedStateRegistry() {
            return controller.getSavedStateRegistry();
        }

        @Override
        public ViewModelStore getViewModelStore() {
            return store;
        }
    }

    @Test
    public void savedStateKeepsRestoredHandlesAndAddsTheCurrentOnes() {
        Bundle handles = new Bundle();
        handles.putBundle("earlier", new SavedStateHandle(Map.of("n", 1)).savedStateProvider().saveState());
        Bundle registry = new Bundle();
        registry.putBundle("androidx.lifecycle.internal.SavedStateHandlesProvider", handles);
        Bundle saved = new Bundle();
        saved.putBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", registry);
        Owner owner = new Owner();
        owner.controller.performRestore(saved);

        SavedStateHandlesProvider provider = new SavedStateHandlesProvider(owner.getSavedStateRegistry(), owner);
        provider.b();
        ((u0_2) provider.d.getValue()).b.put("now", new SavedStateHandle(Map.of("n", 2)));
        Bundle state = provider.saveState();
        assertEquals(1, (int) SavedStateHandle.createHandle(state.getBundle("earlier"), null).get("n"));
        assertEquals(2, (int) SavedStateHandle.createHandle(state.getBundle("now"), null).get("n"));
    }
}
