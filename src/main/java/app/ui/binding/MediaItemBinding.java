/*
 * Binds one media cell: inflate finds the selection, type and thumbnail images under the inflated
 * cell, checks each for null in turn, and keeps them with the root. Field names differ from the
 * ids they come from: checkIcon is isChecked, typeIcon is ivType and thumbnail is ivThumbnail.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.imageview.ShapeableImageView;
import com.ralravio.datarecovery.azt.R;

/**
 * View binding of item_gallery_media, one cell of the media grid: selection icon, type badge, thumbnail; the root is the clickable area.
 */
public final class MediaItemBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ShapeableImageView checkIcon;
    public final ShapeableImageView typeIcon;
    public final ShapeableImageView thumbnail;

    public MediaItemBinding(ConstraintLayout root, ShapeableImageView checkIcon, ShapeableImageView typeIcon, ShapeableImageView thumbnail) {
        this.root = root;
        this.checkIcon = checkIcon;
        this.typeIcon = typeIcon;
        this.thumbnail = thumbnail;
    }

    /**
     * The cell is inflated against the grid's parent so it gets layout params for it, but it is
     * left detached because the list adds the cell itself. Lookup order only shapes the error: a
     * cell lacking both ivType and ivThumbnail reports ivType.
     */
    public static MediaItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_gallery_media, parent, false);
        // id follows the lookups, so the error names the first missing view.
        int id = 0;
        id = R.id.isChecked;
        ShapeableImageView checkIcon = (ShapeableImageView) ViewBindings.findChildViewById(view, id);
        if (checkIcon == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.ivType;
        ShapeableImageView typeIcon = (ShapeableImageView) ViewBindings.findChildViewById(view, id);
        if (typeIcon == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.ivThumbnail;
        // Each cast is checked, so an id bound to a plain ImageView instead of a
        // ShapeableImageView fails with ClassCastException.
        ShapeableImageView thumbnail = (ShapeableImageView) ViewBindings.findChildViewById(view, id);
        if (thumbnail == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        // This cast needs a ConstraintLayout at the top of item_gallery_media.
        return new MediaItemBinding((ConstraintLayout) view, checkIcon, typeIcon, thumbnail);
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
