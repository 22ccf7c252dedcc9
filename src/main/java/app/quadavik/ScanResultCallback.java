package app.quadavik;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.ralravio.datarecovery.azt.presentation.quadavik.RecoveryScanningActivity;

/**
 * Result of the recovered-files screen opened from RecoveryScanningActivity (kind 17): there is
 * nothing to update, the screen stays as it is.
 */
public final class ScanResultCallback implements ActivityResultCallback<ActivityResult> {
    public final RecoveryScanningActivity activity;
    public final int kind;

    public ScanResultCallback(RecoveryScanningActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    /**
     * The launcher needs a callback, but returning from that screen changes nothing here, so the
     * result is not read.
     */
    @Override
    public final void onActivityResult(ActivityResult result) {
    }
}
