package app.mediapicker;

import android.content.Intent;
import android.view.View;

import com.ralravio.datarecovery.azt.presentation.album.media.AlbumMediaActivity;
import com.ralravio.datarecovery.azt.presentation.startUp.premium.PremiumActivity;

/**
 * Kind 0 is back (onAdsReady); any other kind opens the premium screen through mediaLauncher.
 */
public final class AlbumMediaClickListener implements View.OnClickListener {

    public final AlbumMediaActivity activity;
    public final int kind;

    public AlbumMediaClickListener(AlbumMediaActivity activity,int kind){
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View it) {

        switch (this.kind){
            case 0:
                // Back goes where system back goes, as on the other screens (there is no ads
                // component to show an ad from here).
                activity.onAdsReady();
                return;
            default:
                Intent intent = new Intent(activity.getActivityContext(), PremiumActivity.class);
                activity.mediaLauncher.launch(intent);
        }
    }
}
