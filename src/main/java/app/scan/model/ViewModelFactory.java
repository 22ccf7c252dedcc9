/*
 * Supplies a dependency lazily: invoke, chosen by kind, looks up an object for target through
 * Koin. Kinds 0, 3, 5 and 7, and every value not listed, resolve a ViewModel in the activity's
 * ViewModelStore with its default creation extras and Koin scope. Kinds 1, 2, 4 and 6 fetch a
 * plain instance from a Koin scope. The target must be the type that the kind casts to, or invoke
 * throws ClassCastException.
 */
package app.scan.model;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.androidx.viewmodel.GetViewModelKt;
import org.koin.core.component.KoinComponent;
import org.koin.core.scope.Scope;

import com.ralravio.datarecovery.azt.core.di.RalraVioApplication;
import com.ralravio.datarecovery.azt.presentation.album.media.MediaActivity;
import com.ralravio.datarecovery.azt.presentation.preview.MediaPreviewActivity;
import com.ralravio.datarecovery.azt.presentation.quadavik.QuadaVikActivity;
import com.ralravio.datarecovery.azt.presentation.scanning.ScanningActivity;
import com.ralravio.datarecovery.azt.presentation.setting.SettingsActivity;
import com.ralravio.datarecovery.azt.presentation.startUp.language.LanguageActivity;
import com.ralravio.datarecovery.azt.presentation.storage.PhoneStorageActivity;

import ads.interstitial.AppOpenAdManager;
import app.mediapicker.RecoverViewModel;
import recovery.PreferenceStore;
import app.language.LanguageRepository;
import app.quadavik.QuadaVikViewModel;
import storage.StorageViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

public final class ViewModelFactory implements Function0 {

    /**
     * Fixed at construction; chooses the branch in invoke.
     */
    public final int kind;

    /**
     * The activity, application or KoinComponent that the lookup is made for.
     */
    public final Object target;

    public ViewModelFactory(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ComponentActivity activity = (ScanningActivity) this.target;
                ViewModelStore viewModelStore = activity.getViewModelStore();
                CreationExtras defaultViewModelCreationExtras = activity.getDefaultViewModelCreationExtras();
                Scope scope = AndroidKoinScopeExtKt.getKoinScope(activity);
                // Resolving through the activity's ViewModelStore returns the instance already
                // stored there on later calls, so it survives configuration changes instead of
                // being rebuilt.
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(ScanningViewModel.class), viewModelStore, null, defaultViewModelCreationExtras, null, scope, null);
            case 1:
                // Kinds 1 and 2 fetch the same LanguageRepository type from the activity's Koin
                // scope, one kind for each activity type.
                return AndroidKoinScopeExtKt.getKoinScope((SettingsActivity) this.target).get(Reflection.getOrCreateKotlinClass(LanguageRepository.class), null, null);
            case 2:
                return AndroidKoinScopeExtKt.getKoinScope((LanguageActivity) this.target).get(Reflection.getOrCreateKotlinClass(LanguageRepository.class), null, null);
            case 3:
                ComponentActivity activity2 = (PhoneStorageActivity) this.target;
                ViewModelStore viewModelStore2 = activity2.getViewModelStore();
                CreationExtras defaultViewModelCreationExtras2 = activity2.getDefaultViewModelCreationExtras();
                Scope scope2 = AndroidKoinScopeExtKt.getKoinScope(activity2);
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(StorageViewModel.class), viewModelStore2, null, defaultViewModelCreationExtras2, null, scope2, null);
            case 4:
                // Uses the root scope rather than an activity scope, so target only needs to be a
                // KoinComponent.
                return ((KoinComponent) this.target).getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(PreferenceStore.class), null, null);
            case 5:
                ComponentActivity activity3 = (MediaActivity) this.target;
                ViewModelStore viewModelStore3 = activity3.getViewModelStore();
                CreationExtras defaultViewModelCreationExtras3 = activity3.getDefaultViewModelCreationExtras();
                Scope scope3 = AndroidKoinScopeExtKt.getKoinScope(activity3);
                // Kinds 5 and 7 both yield RecoverViewModel, but each comes from its own
                // activity's store, so the two screens hold separate instances.
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(RecoverViewModel.class), viewModelStore3, null, defaultViewModelCreationExtras3, null, scope3, null);
            case 6:
                // Looked up in the Koin scope of the application object.
                return AndroidKoinScopeExtKt.getKoinScope((RalraVioApplication) this.target).get(Reflection.getOrCreateKotlinClass(AppOpenAdManager.class), null, null);
            case 7:
                ComponentActivity activity4 = (MediaPreviewActivity) this.target;
                ViewModelStore viewModelStore4 = activity4.getViewModelStore();
                CreationExtras defaultViewModelCreationExtras4 = activity4.getDefaultViewModelCreationExtras();
                Scope scope4 = AndroidKoinScopeExtKt.getKoinScope(activity4);
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(RecoverViewModel.class), viewModelStore4, null, defaultViewModelCreationExtras4, null, scope4, null);
            // Every kind above 7, not only 8, lands here and expects a QuadaVikActivity.
            default:
                ComponentActivity activity5 = (QuadaVikActivity) this.target;
                ViewModelStore viewModelStore5 = activity5.getViewModelStore();
                CreationExtras defaultViewModelCreationExtras5 = activity5.getDefaultViewModelCreationExtras();
                Scope scope5 = AndroidKoinScopeExtKt.getKoinScope(activity5);
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(QuadaVikViewModel.class), viewModelStore5, null, defaultViewModelCreationExtras5, null, scope5, null);
        }
    }
}
