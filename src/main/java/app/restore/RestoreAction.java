package app.restore;

import android.content.Intent;
import android.view.View;

import com.ralravio.datarecovery.azt.presentation.quadavik.RecoveryScanningActivity;
import com.ralravio.datarecovery.azt.presentation.restore.RestoreResultActivity;

/**
 * RestoreResultActivity's continue button (kind 1): goes on to the recovery result screen with the
 * count and the media type it was given.
 */
public final class RestoreAction implements View.OnClickListener {
    public final RestoreResultActivity activity;
    public final int value;
    public final int kind;
    public final String mediaType;

    public RestoreAction(RestoreResultActivity activity, int value, int kind, String mediaType) {
        this.activity = activity;
        this.value = value;
        this.kind = kind;
        this.mediaType = mediaType;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.activity, RecoveryScanningActivity.class);
        // RecoveryScanningActivity receives the count and type under these two keys, so they
        // change together with that screen.
        intent.putExtra("value", this.value);
        intent.putExtra("MEDIA_TYPE", this.mediaType);
        this.activity.startActivity(intent);
        // Finished after starting the next screen, so back from there does not return to this
        // result screen.
        this.activity.finish();
    }
}
