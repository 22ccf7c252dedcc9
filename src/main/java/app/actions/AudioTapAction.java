package app.actions;

import android.app.Activity;
import android.content.Intent;

import ads.interstitial.AdEventListener;

import com.ralravio.datarecovery.azt.presentation.album.other.OtherAlbumActivity;

/**
 * After the storage row's interstitial: opens the AUDIO album screen.
 */
public final class AudioTapAction implements AdEventListener {
    public final Activity activity;
    public final int kind;

    public AudioTapAction(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onAdClosed() {
        this.activity.startActivity(new Intent(this.activity, OtherAlbumActivity.class).putExtra("mediaType", "AUDIO"));
    }

    @Override
    public void onAdStateChanged() {
    }
}
