package callbacks;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.ralravio.datarecovery.azt.presentation.album.media.AlbumMediaActivity;

/**
 * Result of the screens AlbumMediaActivity opens through mediaLauncher (MediaActivity, the premium
 * screen): an OK result redraws the folder list, since recovering or buying may have changed it.
 */
public final class MediaLauncherCallback implements ActivityResultCallback<ActivityResult> {
    public final AlbumMediaActivity activity;
    public final int kind;

    public MediaLauncherCallback(AlbumMediaActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            this.activity.updateList();
        }
    }
}
