package com.ralravio.datarecovery.azt.presentation.privacyPolicy;

import android.os.Bundle;

import androidx.datastore.preferences.protobuf.k1_2;
import androidx.lifecycle.r0_2;

import app.base.BaseActivity;
import app.dispatch.ClickDispatcher;
import app.privacypolicy.PrivacyPolicyAction;
import app.privacypolicy.PrivacyPolicyLoader;
import app.selection.ScanResults;
import app.ui.binding.PrivacyPolicyBinding;
import app.ui.binding.ToolbarBinding;

import c.n_2;

import com.google.android.material.imageview.ShapeableImageView;
import com.ralravio.datarecovery.azt.R;

import g0.c_2;

import r0.h_2;
import r0.k0_2;

import wg.u_2;

import yf.a_2;
import yf.l_2;

public final class PrivacyPolicyActivity extends BaseActivity {
    /**
     * The binding is created lazily, so it is built on the first getBinding() call in onCreate.
     */
    public final l_2 binding = a_2.d(new PrivacyPolicyAction(this,1));

    public final PrivacyPolicyBinding getBinding() {
        return (PrivacyPolicyBinding) binding.getValue();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        n_2.a(this);
        // The content view must be set before insets and the status bar are applied to the root.
        setContentView(getBinding().root);

        k0_2.j(getBinding().root, new h_2(27));
        ScanResults.applyStatusBar(this, c_2.getColor(this, R.color.white), getBinding().root);
        ToolbarBinding toolbarBinding = getBinding().toolbar;

        ShapeableImageView backButton =toolbarBinding.backButton;
        ClickDispatcher.debounceClicks(backButton);
        k1_2.S(backButton, new PrivacyPolicyAction(this,0));

        toolbarBinding.headerText.setText(getString(R.string.privacy_policy));
        // The loader runs in the activity's lifecycle scope, so it is cancelled when the activity
        // is destroyed.
        u_2.n(r0_2.f(this),null,new PrivacyPolicyLoader(this,null,2),3);
    }

    @Override
    public final void onAdsReady() {
        // Ad completion simply closes the policy screen.
        finish();
    }

}
