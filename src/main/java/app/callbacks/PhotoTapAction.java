package app.callbacks;

import android.app.Activity;
import android.content.Intent;

import ads.interstitial.AdEventListener;

import com.ralravio.datarecovery.azt.presentation.album.media.AlbumMediaActivity;

/**
 * After the storage row's interstitial: opens the PHOTO album screen.
 */
public final class PhotoTapAction implements AdEventListener {
    public final Activity activity;
    public final int kind;

    public PhotoTapAction(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onAdClosed() {
        this.activity.startActivity(new Intent(this.activity, AlbumMediaActivity.class).putExtra("type", "PHOTO"));
    }

    @Override
    public void onAdStateChanged() {
    }
}
