/*
 * Shows the phone storage overview. onCreate sets up the layout and toolbar and shows a native ad
 * only for eligible users. It then launches an IO coroutine in the StorageViewModel's scope and
 * observes that view model's storageInfo and loadingState, with this activity as lifecycle owner.
 * The launch comes before the observers are registered; LiveData hands its latest value to an
 * observer when it becomes active, so a value set earlier is still delivered. onAdsReady passes
 * the storage-view interstitial to InterstitialAdManager.showAdIfCounterReached.
 */
package com.ralravio.datarecovery.azt.presentation.storage;

import android.os.Bundle;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import clicks.ClickDispatcher;
import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;

import ads.interstitial.AdPlacement;
import ads.interstitial.InterstitialAdManager;

import app.ui.binding.StorageBinding;
import app.ui.binding.ToolbarBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.ralravio.datarecovery.azt.R;

import recovery.ScanResults;

import config.AdConfig;

import insets.InsetsListener;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import loaders.LoadStorageCoroutine;

import app.ads.nativead.NativeAdActivity;
import app.ads.nativead.NativeAdPlacement;

import app.storage.FunctionObserver;
import app.storage.PhoneStorageConsumer;
import app.storage.PhoneStorageInvoker;
import app.storage.StorageAdapter;
import storage.StorageViewModel;

import storageads.StorageAdCallback;

import app.scan.model.ViewModelFactory;

import views.ViewUtils;

public final class PhoneStorageActivity extends NativeAdActivity {

    public static final int defaultValue = 0;
    public StorageAdapter storageAdapter;
    /**
     * View binding, created on the first getBinding call.
     */
    public final Lazy binding = LazyKt.lazy(new PhoneStorageInvoker(this, 0));
    /**
     * Declared as Object but holds a kotlin Lazy; each read casts it to Lazy and then to
     * StorageViewModel.
     */
    public final Object viewModel;

    public PhoneStorageActivity() {
        ViewModelFactory viewModelFactory = new ViewModelFactory(this, 3);
        // LazyThreadSafetyMode.NONE does no locking; here the value is read only from onCreate.
        this.viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, viewModelFactory);
    }

    public final StorageBinding getBinding() {
        return (StorageBinding) this.binding.getValue();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        EdgeToEdge.enable(this);
        setContentView(getBinding().root);
        ConstraintLayout root = getBinding().root;
        InsetsListener insetsListener = new InsetsListener(24);
        ViewCompat.setOnApplyWindowInsetsListener(root, insetsListener);
        ScanResults.setStatusBarStyle(this, ContextCompat.getColor(this, R.color.white), getBinding().root);
        // The native ad view is shown and filled only for non-purchasers, with the storage native
        // flag on and billing connected; otherwise its visibility is left as the layout sets it.
        if (!getPreferences().isAppPurchased() && AdConfig.storageNativeEnabled && getBilling().isConnected()) {
            ViewUtils.show(getBinding().nativeAd);
            showNativeAd(NativeAdPlacement.STORAGE_NATIVE, AdConfig.storageNativeEnabled, AdConfig.storageNativePosition, getBinding().nativeAd, false);
        }
        ToolbarBinding toolbarBinding = getBinding().toolbar;
        TextView headerText = toolbarBinding.tvHeader;
        ShapeableImageView backButton = toolbarBinding.ivBack;
        headerText.setText(getString(R.string.storage_overview));
        ViewUtils.show(backButton);
        // The back button click is routed through ClickDispatcher to PhoneStorageInvoker in mode
        // 1.
        backButton.setOnClickListener(new ClickDispatcher(3, backButton, new PhoneStorageInvoker(this, 1)));

        StorageViewModel storageViewModel = (StorageViewModel) ((Lazy) this.viewModel).getValue();
        CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(storageViewModel);
        // Running in viewModelScope ties the load to the view model rather than the activity, so
        // it is cancelled when the view model is cleared.
        BuildersKt.launch(viewModelScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new LoadStorageCoroutine(storageViewModel, null, 1));

        LiveData storageInfo = ((StorageViewModel) ((Lazy) this.viewModel).getValue()).storageInfo;
        PhoneStorageConsumer infoConsumer = new PhoneStorageConsumer(this, 0);
        // Both observers follow this activity's lifecycle, so updates stop arriving once it is
        // destroyed.
        storageInfo.observe(this, new FunctionObserver(infoConsumer, 0));

        LiveData loadingState = ((StorageViewModel) ((Lazy) this.viewModel).getValue()).loadingState;
        PhoneStorageConsumer loadingConsumer = new PhoneStorageConsumer(this, 1);
        loadingState.observe(this, new FunctionObserver(loadingConsumer, 0));
    }

    @Override
    public final void onAdsReady() {
        // Passes the storage_view_click counter key, the remote enable flag and a
        // StorageAdCallback to the manager, which decides whether the interstitial is shown.
        InterstitialAdManager adManager = getInterstitialAdManager();
        AppCompatActivity activityContext = getActivityContext();
        boolean enabled = AdConfig.storageInterstitialEnabled;
        StorageAdCallback storageAdCallback = new StorageAdCallback(this, 17);
        adManager.showAdIfCounterReached(AdPlacement.STORAGE_VIEW_INTER, activityContext, enabled, "storage_view_click", storageAdCallback);
    }
}
