package com.ralravio.datarecovery.azt.presentation.storage;

import android.os.Bundle;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.datastore.preferences.protobuf.k1_2;
import androidx.lifecycle.d0_2;
import androidx.lifecycle.r0_2;

import ads.interstitial.AdPlacement;
import ads.interstitial.InterstitialAdManager;

import app.ui.binding.StorageBinding;
import app.ui.binding.ToolbarBinding;

import colors.ContextColors;

import com.google.android.material.imageview.ShapeableImageView;
import com.ralravio.datarecovery.azt.R;

import common.ScanResults;

import config.AdConfig;

import coroutines.CoroutineLauncher;

import dispatchers.CoroutineScopes;

import edge.EdgeToEdgeHelper;

import app.dispatch.HostActivity;

import insets.InsetsListener;

import java.util.WeakHashMap;

import lazy.CoroutineUtils;
import lazy.LazyHolder;
import lazy.LazyMode;
import lazy.LazyValue;

import loaders.LoadStorageCoroutine;

import app.ads.nativead.NativeAdActivity;
import app.ads.nativead.ScanResultType;

import app.storage.FunctionObserver;
import app.storage.PhoneStorageConsumer;
import app.storage.PhoneStorageInvoker;
import app.storage.StorageAdapter;
import phonestorage.StorageViewModel;

import scopes.CloseableScope;

import storageads.StorageAdCallback;

import viewinsets.ViewCompatTags;
import viewinsets.ViewInsetsHelper;

import app.scan.model.ViewModelFactory;

import views.ViewUtils;

/**
 * Storage overview screen: optional native ad, storage info loaded on IO, and an interstitial
 * gated by a click counter.
 */
public final class PhoneStorageActivity extends NativeAdActivity {

    public static final int defaultValue = 0;
    public StorageAdapter storageAdapter;
    /**
     * Both binding and view model are created lazily on first access, so neither exists before
     * onCreate uses it.
     */
    public final LazyHolder binding = CoroutineUtils.lazy(new PhoneStorageInvoker(this, 0));
    public final Object viewModel;

    public PhoneStorageActivity() {
        ViewModelFactory viewModelFactory = new ViewModelFactory(this, 3);
        this.viewModel = CoroutineUtils.lazy(LazyMode.NONE, viewModelFactory);
    }

    public final StorageBinding getBinding() {
        return (StorageBinding) this.binding.getValue();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        EdgeToEdgeHelper.enable(this);
        setContentView(getBinding().root);
        ConstraintLayout root = getBinding().root;
        InsetsListener insetsListener = new InsetsListener(24);
        WeakHashMap weakHashMap = ViewCompatTags.viewMap;
        ViewInsetsHelper.setOnApplyWindowInsetsListener(root, insetsListener);
        ScanResults.applyColor(this, ContextColors.getColor(this, R.color.white), getBinding().root);
        // The native ad container is shown only for non-premium users when the flag is on and
        // billing is connected; otherwise it keeps its layout visibility.
        if (!getPreferences().isPremium() && AdConfig.storageNativeEnabled && getBilling().isConnected()) {
            ViewUtils.makeVisible(getBinding().container);
            showNativeAd(ScanResultType.STORAGE_NATIVE, AdConfig.storageNativeEnabled, AdConfig.storageNativePosition, getBinding().container, false);
        }
        ToolbarBinding toolbarBinding = getBinding().toolbar;
        TextView headerText = toolbarBinding.titleText;
        ShapeableImageView backButton = toolbarBinding.backButton;
        headerText.setText(getString(R.string.storage_overview));
        ViewUtils.makeVisible(backButton);
        k1_2.S(backButton, new PhoneStorageInvoker(this, 1));

        StorageViewModel storageViewModel = (StorageViewModel) ((LazyValue) this.viewModel).getValue();
        CloseableScope viewModelScope = r0_2.h(storageViewModel);
        // Loading runs in the view model's scope, so it outlives a configuration change of this
        // activity.
        CoroutineLauncher.launch(viewModelScope, CoroutineScopes.IO, new LoadStorageCoroutine(storageViewModel, null, 1), 2);

        // Both observers are bound to this activity's lifecycle and stop delivering once it is
        // destroyed.
        d0_2 storageInfo = ((StorageViewModel) ((LazyValue) this.viewModel).getValue()).storageInfo;
        PhoneStorageConsumer infoConsumer = new PhoneStorageConsumer(this, 0);
        storageInfo.d(this, new FunctionObserver(infoConsumer, 0));

        d0_2 loadingState = ((StorageViewModel) ((LazyValue) this.viewModel).getValue()).loadingState;
        PhoneStorageConsumer loadingConsumer = new PhoneStorageConsumer(this, 1);
        loadingState.d(this, new FunctionObserver(loadingConsumer, 0));
    }

    /**
     * showAdIfCounterReached decides from the "storage_view_click" count whether this call
     * actually shows an ad.
     */
    @Override
    public final void onAdsReady() {
        InterstitialAdManager adManager = getInterstitialManager();
        HostActivity activityContext = getActivityContext();
        boolean enabled = AdConfig.storageInterstitialEnabled;
        StorageAdCallback storageAdCallback = new StorageAdCallback(this, 17);
        adManager.showAdIfCounterReached(AdPlacement.STORAGE_VIEW_INTER, activityContext, enabled, "storage_view_click", storageAdCallback);
    }
}
