package app.album.adapter;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.ralravio.datarecovery.azt.presentation.album.other.OtherAlbumActivity;

import app.mediapicker.PlayerViewModel;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.functions.Function0;

/**
 * Lazy ViewModel factory for OtherAlbumActivity: actionId 0 gives PlayerViewModel, anything else
 * gives OtherAlbumViewModel. Both use the activity's ViewModelStore, so instances survive
 * configuration changes.
 */
public final class OtherAlbumViewModelProvider implements Function0 {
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
                // The scope comes from the activity and is passed to the resolver along with the
                // class, the store and the extras.
                wi.a_2 scope = xh.l_2.r(componentActivity);
                return t1.f_2.m0(Reflection.getOrCreateKotlinClass(PlayerViewModel.class), viewModelStore, defaultViewModelCreationExtras, null, scope, null);
            }
            default: {
                ComponentActivity componentActivity = this.activity;
                ViewModelStore viewModelStore = componentActivity.getViewModelStore();
                CreationExtras defaultViewModelCreationExtras = componentActivity.getDefaultViewModelCreationExtras();
                wi.a_2 scope = xh.l_2.r(componentActivity);
                return t1.f_2.m0(Reflection.getOrCreateKotlinClass(OtherAlbumViewModel.class), viewModelStore, defaultViewModelCreationExtras, null, scope, null);
            }
        }
    }
}
