package com.ralravio.datarecovery.azt.presentation.startUp.premium;

import android.os.Bundle;

import androidx.lifecycle.LifecycleOwnerKt;

import clicks.ClickDispatcher;

import app.base.BaseActivity;
import binding.PremiumBinding;
import ui.premium.PremiumAction;
import ui.premium.PremiumClickListener;
import ui.premium.PremiumFlowCollector;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * The purchase screen: the lifetime price from PurchaseManager's state, Continue starts the
 * purchase, close and the privacy link; a confirmed purchase closes the screen.
 */
public final class PremiumActivity extends BaseActivity {
    public static final int DEFAULT_INDEX = 0;
    public final Lazy binding = LazyKt.lazy(new PremiumAction(this, 1));

    public final PremiumBinding getBinding() {
        return (PremiumBinding) this.binding.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is made once here; setContentView needs its root before any listener is set.
        PremiumBinding premiumBinding = getBinding();
        setContentView(premiumBinding.root);
        // The close and Continue buttons get listeners directly, while the privacy link goes
        // through ClickDispatcher.
        premiumBinding.closeClick.setOnClickListener(new PremiumClickListener(this, 0));
        premiumBinding.btnPurchaseComplete.setOnClickListener(new PremiumClickListener(this, 1));
        premiumBinding.tvPrivacy.setOnClickListener(new ClickDispatcher(3, premiumBinding.tvPrivacy, new PremiumAction(this, 0)));
        // Collects the price and the purchase result while the screen lives.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PremiumFlowCollector(this, null, 1));
    }

    @Override
    public final void onAdsReady() {
        // Leaves with no result set.
        finish();
    }
}
