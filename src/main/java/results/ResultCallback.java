package results;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.media.selection.BaseRecoveryFragment;

import com.ralravio.datarecovery.azt.presentation.setting.SettingsActivity;

/**
 * Kind 5: the language picker opened from Settings has closed; on RESULT_OK Settings is made
 * again so it shows the saved language. Kind 6: the preview of a recovered file has closed; the
 * tab reloads its list.
 */
public final class ResultCallback implements ActivityResultCallback {
    public final Object owner;
    public final int kind;

    public ResultCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onActivityResult(Object result) {
        // Any kind other than 5 is handled as kind 6.
        if (this.kind == 5) {
            // A cancelled picker leaves Settings as it is.
            if (((ActivityResult) result).getResultCode() == Activity.RESULT_OK) {
                ((SettingsActivity) this.owner).recreate();
            }
            // The casts rely on owner matching the kind: a SettingsActivity for kind 5 and a
            // BaseRecoveryFragment otherwise.
            return;
        }
        ((BaseRecoveryFragment) this.owner).openItem();
    }
}
