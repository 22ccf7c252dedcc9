package app.imaging;

import android.graphics.Bitmap;

/**
 * Receives either a ready bitmap with its pool or a cleared notice.
 */
public interface BitmapCallback {
    void onBitmapReady(Bitmap bitmap, h6.a_2 pool);

    void onCleared();
}
