package app.media;

import android.widget.ImageView;

/**
 * A photo preview cell (item_photo_preview): the root is the image itself.
 */
public final class HeaderBinding {
    public final int kind;
    public final ImageView root;
    public final ImageView imageView;

    public HeaderBinding(int kind, ImageView root, ImageView imageView) {
        this.kind = kind;
        this.root = root;
        this.imageView = imageView;
    }
}
