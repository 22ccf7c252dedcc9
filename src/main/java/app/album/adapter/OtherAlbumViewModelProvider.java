/*
 * Resolves the album screen's two view models through Koin: invoke reads the activity's
 * ViewModelStore, its default creation extras and its Koin scope, then asks resolveViewModel for
 * the class chosen by actionId. Repeated calls for the same class return the instance already held
 * in that store.
 */
package app.album.adapter;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.ralravio.datarecovery.azt.presentation.album.other.OtherAlbumActivity;

import app.mediapicker.RecoverViewModel;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.functions.Function0;
import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.androidx.viewmodel.GetViewModelKt;
import org.koin.core.scope.Scope;

/**
 * Lazy ViewModel factory for OtherAlbumActivity: actionId 0 gives RecoverViewModel, anything else
 * gives OtherAlbumViewModel. Both use the activity's ViewModelStore, so instances survive
 * configuration changes.
 */
public final class OtherAlbumViewModelProvider implements Function0 {
    /**
     * Fixed at construction, so each view model needs its own provider instance.
     */
    public final int actionId;
    public final OtherAlbumActivity activity;

    public OtherAlbumViewModelProvider(OtherAlbumActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.actionId) {
            case 0: {
                ComponentActivity componentActivity = this.activity;
                ViewModelStore viewModelStore = componentActivity.getViewModelStore();
                CreationExtras defaultViewModelCreationExtras = componentActivity.getDefaultViewModelCreationExtras();
                Scope scope = AndroidKoinScopeExtKt.getKoinScope(componentActivity);
                // The null arguments are the key, qualifier and parameters, so the class's default
                // unnamed Koin definition is used and no constructor parameters are supplied from
                // here.
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(RecoverViewModel.class), viewModelStore, null, defaultViewModelCreationExtras, null, scope, null);
            }
            default: {
                ComponentActivity componentActivity = this.activity;
                ViewModelStore viewModelStore = componentActivity.getViewModelStore();
                CreationExtras defaultViewModelCreationExtras = componentActivity.getDefaultViewModelCreationExtras();
                Scope scope = AndroidKoinScopeExtKt.getKoinScope(componentActivity);
                // Same lookup as above for OtherAlbumViewModel, whose OtherUseCase constructor
                // argument must come from its Koin definition since no parameters are passed.
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(OtherAlbumViewModel.class), viewModelStore, null, defaultViewModelCreationExtras, null, scope, null);
            }
        }
    }
}
