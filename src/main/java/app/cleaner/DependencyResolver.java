package app.cleaner;

import adapters.ApkFilesAdapter;
import adapters.CacheFilesAdapter;
import adapters.EmptyFoldersAdapter;
import adapters.ResidualFilesAdapter;
import adapters.TempFilesAdapter;

import androidx.lifecycle.ViewModelStore;

import com.ralravio.datarecovery.azt.presentation.phoneCleaner.CleanJunksActivity;

import core.BaseComponentActivity;

import functions.Callback0;

import inject.InjectSupport;

import runtime.KClassFactory;

import scope.DependencyScope;

import support.AppSupport;

import viewmodel.ViewModelExtras;

/**
 * Lazy supplier: kinds 0 to 4 resolve the adapters for temp, cache, apk, residual and empty
 * folders, and any other value the view model.
 */
public final class DependencyResolver implements Callback0 {
    public final int kind;
    public final CleanJunksActivity activity;

    public DependencyResolver(CleanJunksActivity cleanJunksActivity, int i) {
        this.kind = i;
        this.activity = cleanJunksActivity;
    }

    @Override // functions.Callback0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Each call resolves from the activity scope; whether it returns a new instance
                // depends on the scope's bindings.
                return InjectSupport.getScope(this.activity).get(KClassFactory.create(TempFilesAdapter.class), null, null);
            case 1:
                return InjectSupport.getScope(this.activity).get(KClassFactory.create(CacheFilesAdapter.class), null, null);
            case 2:
                return InjectSupport.getScope(this.activity).get(KClassFactory.create(ApkFilesAdapter.class), null, null);
            case 3:
                return InjectSupport.getScope(this.activity).get(KClassFactory.create(ResidualFilesAdapter.class), null, null);
            case 4:
                return InjectSupport.getScope(this.activity).get(KClassFactory.create(EmptyFoldersAdapter.class), null, null);
            default:
                // Resolves the view model against the activity's own store and creation extras.
                BaseComponentActivity componentActivity = this.activity;
                ViewModelStore viewModelStore = componentActivity.getViewModelStore();
                ViewModelExtras defaultViewModelCreationExtras = componentActivity.getDefaultViewModelCreationExtras();
                DependencyScope scope = InjectSupport.getScope(componentActivity);
                return AppSupport.resolveViewModel(KClassFactory.create(JunkCleanViewModel.class), viewModelStore, defaultViewModelCreationExtras, null, scope, null);
        }
    }
}
