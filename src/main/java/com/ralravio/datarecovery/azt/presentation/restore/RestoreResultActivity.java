package com.ralravio.datarecovery.azt.presentation.restore;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.s0_2;

import app.base.BaseActivity;
import app.dispatch.ClickDispatcher;
import app.insets.WindowInsetsAction;
import app.quadavik.QuadaVikAction;
import app.restore.RestoreAction;
import app.selection.ScanResults;
import app.ui.binding.RestoreResultBinding;
import app.ui.binding.ToolbarBinding;

import c.n_2;

import com.ralravio.datarecovery.azt.R;

import g0.c_2;

import r0.k0_2;

import yf.a_2;
import yf.l_2;

public final class RestoreResultActivity extends BaseActivity {
    public final l_2 binding = a_2.d(new s0_2(this,17));

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        n_2.a(this);
        setContentView(((RestoreResultBinding) binding.getValue()).root);

        k0_2.j(((RestoreResultBinding) binding.getValue()).root, new WindowInsetsAction(7));
        ScanResults.applyStatusBar(this, c_2.getColor(this, R.color.white), ((RestoreResultBinding) binding.getValue()).root);

        // A missing "value" extra defaults to 0 and is forwarded to the continue action unchanged.
        int intExtra = getIntent().getIntExtra("value", 0);
        // MEDIA_TYPE may be null and is passed through to the continue action without a check.
        String stringExtra = getIntent().getStringExtra("MEDIA_TYPE");
        Log.d("checkItem", "intData:" + intExtra + " ");
        Log.d("mediaType", "intData:" +stringExtra + " ");
        ((RestoreResultBinding) binding.getValue()).continueButton.setOnClickListener(new RestoreAction(this, intExtra, 1, stringExtra));


        ToolbarBinding toolbar = ((RestoreResultBinding) binding.getValue()).toolbar;
        toolbar.headerText.setText(getString(R.string.data_recovered));
        View backButton=toolbar.backButton;
        ClickDispatcher.debounceClicks(backButton);



        // Clicks on the pro button are disabled on this screen while the back button keeps
        // debounced clicks.
        ClickDispatcher.disableClicks(toolbar.proButton);
        backButton.setOnClickListener(new QuadaVikAction(this,1));

        Log.d("restoreValue", "intData: ");

    }


    @Override
    public final void onAdsReady() {
        // Ad completion only closes this screen and returns to whatever started it.
        finish();
    }

}
