package app.quadavik;

import android.view.View;

import app.base.BaseActivity;

/**
 * Toolbar back of the recovery result screens (kind 0 RecoveryScanningActivity, kind 1
 * RestoreResultActivity): goes where system back goes, the screen's onAdsReady.
 */
public final class QuadaVikAction implements View.OnClickListener {
    public final BaseActivity activity;
    public final int kind;

    public QuadaVikAction(BaseActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // kind is not read, so both screens take the same path as system back.
        this.activity.onAdsReady();
    }
}
