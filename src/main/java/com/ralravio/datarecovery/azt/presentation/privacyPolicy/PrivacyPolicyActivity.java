/*
 * Hosts the privacy-policy screen. It inflates its layout through a lazily created binding, lays
 * it out edge to edge with an insets listener and white status-bar styling, shows the toolbar back
 * button and sets the toolbar title. It then starts two PrivacyPolicyLoader coroutines in the
 * activity's lifecycle scope. onAdsReady, also reached through onPolicyAccepted, closes the
 * screen.
 */
package com.ralravio.datarecovery.azt.presentation.privacyPolicy;

import android.os.Bundle;

import androidx.activity.EdgeToEdge;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.LifecycleOwnerKt;

import app.base.BaseActivity;
import clicks.ClickDispatcher;
import app.privacypolicy.PrivacyPolicyAction;
import app.privacypolicy.PrivacyPolicyLoader;
import recovery.ScanResults;
import app.ui.binding.PrivacyPolicyBinding;
import app.ui.binding.ToolbarBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.ralravio.datarecovery.azt.R;

import insets.InsetsListener;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import views.ViewUtils;

public final class PrivacyPolicyActivity extends BaseActivity {
    public static final int NONE = 0;

    /**
     * Built on the first getValue call, which is the getBinding call in onCreate; every later call
     * returns that same binding.
     */
    public final Lazy binding = LazyKt.lazy(new PrivacyPolicyAction(this,1));

    public final PrivacyPolicyBinding getBinding() {
        return (PrivacyPolicyBinding) binding.getValue();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Edge-to-edge is switched on before the content view is set, and the root gets its insets
        // listener right after, since edge-to-edge drawing leaves inset handling to the app.
        EdgeToEdge.enable(this);
        setContentView(getBinding().root);

        ViewCompat.setOnApplyWindowInsetsListener(getBinding().root, new InsetsListener(27));
        ScanResults.setStatusBarStyle(this, ContextCompat.getColor(this, R.color.white), getBinding().root);
        ToolbarBinding toolbarBinding = getBinding().toolbar;

        ShapeableImageView backButton =toolbarBinding.ivBack;
        ViewUtils.show(backButton);
        backButton.setOnClickListener(new ClickDispatcher(3, backButton, new PrivacyPolicyAction(this,0)));

        toolbarBinding.tvHeader.setText(getString(R.string.privacy_policy));
        // Coroutines in lifecycleScope are cancelled when the activity is destroyed, so neither
        // loader outlives the screen.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PrivacyPolicyLoader(this,null,2));
        // The page load runs after the set-up.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PrivacyPolicyLoader(this,null,0));
    }

    @Override
    public final void onAdsReady() {
        // Finishing removes this screen and returns to the activity beneath it in the back stack.
        finish();
    }

    /**
     * The policy was accepted: the screen ends as when it is done.
     */
    public final void onPolicyAccepted() {
        onAdsReady();
    }

}
