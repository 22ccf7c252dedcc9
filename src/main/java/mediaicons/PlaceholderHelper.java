package mediaicons;

import android.widget.ImageView;

import com.ralravio.datarecovery.azt.R;

/**
 * Sets the type badge of a media grid cell.
 */
public final class PlaceholderHelper {
    private PlaceholderHelper() {
    }

    /**
     * Only the badge drawable changes; its visibility is left as it was.
     */
    public static void showPhoto(ImageView badge) {
        badge.setImageResource(R.drawable.ic_photo_badge);
    }

    public static void showVideo(ImageView badge) {
        badge.setImageResource(R.drawable.ic_video_badge);
    }
}
