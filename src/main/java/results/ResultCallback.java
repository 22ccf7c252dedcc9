package results;

import androidx.activity.result.ActivityResultCallback;

import app.media.selection.BaseRecoveryFragment;

/**
 * Kind 6: the preview of a recovered file has closed; the tab reloads its list.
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
        ((BaseRecoveryFragment) this.owner).openItem();
    }
}
