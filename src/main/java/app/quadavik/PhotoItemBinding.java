package app.quadavik;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

/** View binding of photo_item_layout (photos) and video_item_layout (videos): thumbnail and check icon. */
public final class PhotoItemBinding {
    public final ConstraintLayout root;
    /**
     * isChecked is the check icon's image view, not a boolean; the same fields serve both layouts.
     */
    public final ShapeableImageView isChecked;
    public final ShapeableImageView image;

    public PhotoItemBinding(ConstraintLayout root, ShapeableImageView isChecked, ShapeableImageView image) {
        this.root = root;
        this.isChecked = isChecked;
        this.image = image;
    }
}
