/*
 * Declares two callbacks: a bitmap handed over with a Glide bitmap pool, and clearing.
 */
package app.imaging;

import android.graphics.Bitmap;

public interface BitmapCallback {
    void onBitmapReady(Bitmap bitmap, com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool);

    void onCleared();
}
