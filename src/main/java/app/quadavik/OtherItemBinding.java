/*
 * Keeps the views of one row for another file type: check icon, type icon, date, name and size,
 * plus the root that becomes the holder's item view.
 */
package app.quadavik;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

/** View binding of rv_other_item_layout. */
public final class OtherItemBinding {
    public final ConstraintLayout root;
    public final ShapeableImageView checkView;
    public final ShapeableImageView iconView;
    public final MaterialTextView dateView;
    public final MaterialTextView nameView;
    public final MaterialTextView sizeView;

    /**
     * Only stores the given views, so they must all come from the same inflated row for an
     * adapter's updates to land in one cell.
     */
    public OtherItemBinding(ConstraintLayout root, ShapeableImageView checkView, ShapeableImageView iconView,
            MaterialTextView dateView, MaterialTextView nameView, MaterialTextView sizeView) {
        this.root = root;
        this.checkView = checkView;
        this.iconView = iconView;
        this.dateView = dateView;
        this.nameView = nameView;
        this.sizeView = sizeView;
    }
}
