/*
 * Lazy supplier for the junk-clean screen's dependencies. Kinds 0 to 4 fetch the temp, cache, APK,
 * residual and empty-folder adapters from the activity's Koin scope; any other kind resolves the
 * JunkCleanViewModel. Nothing is looked up at construction; each invoke call performs a fresh
 * lookup. Whether that lookup returns a new or a shared object depends on the Koin definitions.
 */
package app.cleaner;

import adapters.ApkFilesAdapter;
import adapters.CacheFilesAdapter;
import adapters.EmptyFoldersAdapter;
import adapters.ResidualFilesAdapter;
import adapters.TempFilesAdapter;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.ralravio.datarecovery.azt.presentation.phoneCleaner.CleanJunksActivity;


import kotlin.jvm.functions.Function0;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;

import kotlin.jvm.internal.Reflection;

import org.koin.core.scope.Scope;

import org.koin.androidx.viewmodel.GetViewModelKt;


public final class DependencyResolver implements Function0 {
    /**
     * Selects what invoke returns: 0 to 4 give adapters, anything else gives the view model (for
     * example, 5).
     */
    public final int kind;
    public final CleanJunksActivity activity;

    public DependencyResolver(CleanJunksActivity cleanJunksActivity, int kind) {
        this.kind = kind;
        this.activity = cleanJunksActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The two null arguments mean no qualifier and no parameters for the lookup.
                return AndroidKoinScopeExtKt.getKoinScope(this.activity).get(Reflection.getOrCreateKotlinClass(TempFilesAdapter.class), null, null);
            case 1:
                return AndroidKoinScopeExtKt.getKoinScope(this.activity).get(Reflection.getOrCreateKotlinClass(CacheFilesAdapter.class), null, null);
            case 2:
                return AndroidKoinScopeExtKt.getKoinScope(this.activity).get(Reflection.getOrCreateKotlinClass(ApkFilesAdapter.class), null, null);
            case 3:
                return AndroidKoinScopeExtKt.getKoinScope(this.activity).get(Reflection.getOrCreateKotlinClass(ResidualFilesAdapter.class), null, null);
            case 4:
                return AndroidKoinScopeExtKt.getKoinScope(this.activity).get(Reflection.getOrCreateKotlinClass(EmptyFoldersAdapter.class), null, null);
            default:
                // Resolves the view model against the activity's own store and creation extras.
                ComponentActivity componentActivity = this.activity;
                ViewModelStore viewModelStore = componentActivity.getViewModelStore();
                CreationExtras defaultViewModelCreationExtras = componentActivity.getDefaultViewModelCreationExtras();
                Scope scope = AndroidKoinScopeExtKt.getKoinScope(componentActivity);
                // Binding to the activity's ViewModelStore keeps the view model across
                // configuration changes; the nulls mean no key, qualifier or parameters.
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(JunkCleanViewModel.class), viewModelStore, null, defaultViewModelCreationExtras, null, scope, null);
        }
    }
}
