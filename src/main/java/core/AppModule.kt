/*
 * Declares the Koin definitions of the app. single gives one instance per container, viewModel one
 * per owning screen's ViewModel store, and factory a new object on every injection. Each get() is
 * resolved by type when the definition is first created, so a constructor's dependencies must be
 * declared in a loaded module. The order of declarations here does not matter.
 */
package core

import ads.interstitial.AppOpenAdManager
import ads.interstitial.InterstitialAdManager
import android.content.Context
import app.ads.nativead.NativeAdManager
import adapters.ApkFilesAdapter
import adapters.CacheFilesAdapter
import adapters.EmptyFoldersAdapter
import adapters.ResidualFilesAdapter
import adapters.TempFilesAdapter
import app.album.adapter.OtherAlbumViewModel
import app.cleaner.JunkCleanViewModel
import app.junk.JunkStateHolder
import app.billing.purchase.PurchaseManager
import consent.ConsentManager
import app.core.NetworkChecker
import app.language.LanguageRepository
import app.media2.StorageHelper
import app.mediapicker.RecoverViewModel
import app.quadavik.QuadaVikViewModel
import app.scan.model.ScanningViewModel
import app.settings.AppSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import recovery.PreferenceStore
import storage.StorageViewModel
import usecase.RecoverOther
import usecase.GetAllOther
import usecase.StorageRepository
import usecase.OtherUseCase
import usecase.CancelRecovery

/**
 * The app's dependency module (ActionFactory kind 8): the services that screens inject and the view
 * models they resolve.
 */
fun Module.declareAppServices() {
    // The app's preferences: language, first run, purchase flag.
    single {
        // The file name is the package name plus "_preferences", the name Android's default shared
        // preferences use, so both APIs read and write the same values.
        PreferenceStore(
            androidContext().getSharedPreferences(
                androidContext().packageName + "_preferences",
                Context.MODE_PRIVATE
            ),
            androidContext()
        )
    }
    single { NetworkChecker(androidContext()) }
    single { ConsentManager(androidContext()) }
    // The purchase manager gets its own scope on the IO dispatcher. SupervisorJob keeps one failed
    // child coroutine from cancelling its siblings.
    single { PurchaseManager(androidContext(), get(), get(), CoroutineScope(SupervisorJob() + Dispatchers.IO)) }
    single { NativeAdManager(get(), get(), get()) }
    single { AppSettings() }
    single { InterstitialAdManager(get(), get(), get()) }
    // Koin fills each get() with the declared single of the matching constructor parameter type.
    single { AppOpenAdManager(get(), get()) }
    single { LanguageRepository(get()) }
    // What the scan and the "other files" album work with.
    single { StorageHelper(androidContext()) }
    single { StorageRepository(get()) }
    single { GetAllOther() }
    single { RecoverOther() }
    single { CancelRecovery() }
    single { OtherUseCase(get(), get(), get()) }
    // View models are created per screen and live as long as that screen's ViewModel store, not as
    // long as the container.
    viewModel { ScanningViewModel(get()) }
    viewModel { StorageViewModel(androidContext()) }
    viewModel { RecoverViewModel() }
    viewModel { OtherAlbumViewModel(get()) }
    viewModel { QuadaVikViewModel() }
    // The junk cleaner: its scan and clean state, its view model and the five category lists.
    single { JunkStateHolder() }
    viewModel { JunkCleanViewModel(get()) }
    // factory gives every injection its own adapter, so the five category lists never share an
    // adapter instance or its state.
    factory { TempFilesAdapter() }
    factory { CacheFilesAdapter() }
    factory { ApkFilesAdapter() }
    factory { ResidualFilesAdapter() }
    factory { EmptyFoldersAdapter() }
}
