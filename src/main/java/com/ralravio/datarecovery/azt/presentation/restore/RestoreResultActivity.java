/*
 * Shows the data-recovered screen. It reads an int "value" extra and the MEDIA_TYPE string and
 * hands both to a RestoreAction on the continue button. It also sets the toolbar title and wires
 * the back button to a QuadaVikAction. onAdsReady simply finishes the activity.
 */
package com.ralravio.datarecovery.azt.presentation.restore;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.DeferredFactory;

import app.base.BaseActivity;
import insets.InsetsListener;
import app.quadavik.QuadaVikAction;
import app.restore.RestoreAction;
import recovery.ScanResults;
import app.ui.binding.RestoreResultBinding;
import app.ui.binding.ToolbarBinding;

import androidx.activity.EdgeToEdge;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.ralravio.datarecovery.azt.R;

import kotlin.Lazy;
import kotlin.LazyKt;

import views.ViewUtils;

public final class RestoreResultActivity extends BaseActivity {
    public static final int NONE = 0;
    public final Lazy binding = LazyKt.lazy(new DeferredFactory(this,17));

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        EdgeToEdge.enable(this);
        setContentView(((RestoreResultBinding) binding.getValue()).root);

        // The root receives its insets listener and white status-bar styling right after the
        // content is set, because edge-to-edge was enabled first.
        ViewCompat.setOnApplyWindowInsetsListener(((RestoreResultBinding) binding.getValue()).root, new InsetsListener(7));
        ScanResults.setStatusBarStyle(this, ContextCompat.getColor(this, R.color.white), ((RestoreResultBinding) binding.getValue()).root);

        // Defaults to 0 when the extra is absent, and mediaTypeExtra is then null, so
        // RestoreAction can receive 0 and null.
        int valueExtra = getIntent().getIntExtra("value", 0);
        String mediaTypeExtra = getIntent().getStringExtra("MEDIA_TYPE");
        Log.d("checkItem", "intData:" + valueExtra + " ");
        Log.d("mediaType", "intData:" +mediaTypeExtra + " ");
        ((RestoreResultBinding) binding.getValue()).continueButton.setOnClickListener(new RestoreAction(this, valueExtra, 1, mediaTypeExtra));


        ToolbarBinding toolbar = ((RestoreResultBinding) binding.getValue()).toolbar;
        toolbar.tvHeader.setText(getString(R.string.data_recovered));
        View backButton=toolbar.ivBack;
        ViewUtils.show(backButton);



        // The pro button is hidden on this screen; the back button is shown.
        ViewUtils.hide(toolbar.ivPro);
        backButton.setOnClickListener(new QuadaVikAction(this,1));

        Log.d("restoreValue", "intData: ");

    }


    @Override
    public final void onAdsReady() {
        // Finishing returns to whichever activity lies beneath in the back stack, unlike the
        // recovery screen, which rebuilds MainActivity.
        finish();
    }

}
