/*
 * Binds one date header row of the media grid. inflate finds the select-all icon, the selection
 * container and the date text under the inflated row, checks each one for null before the next
 * lookup, and keeps them together with the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.ralravio.datarecovery.azt.R;

/**
 * View binding of date_header_item_layout, the date header of the media grid (ui.gallery.MediaAdapter).
 */
public final class DateHeaderItemBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ShapeableImageView ischeckedAll;
    public final LinearLayout selectContainer;
    public final MaterialTextView tvDate;

    public DateHeaderItemBinding(ConstraintLayout root, ShapeableImageView ischeckedAll, LinearLayout selectContainer, MaterialTextView tvDate) {
        this.root = root;
        this.ischeckedAll = ischeckedAll;
        this.selectContainer = selectContainer;
        this.tvDate = tvDate;
    }

    /**
     * Inflating against parent gives the row layout params built for that parent. Passing false
     * leaves the view detached, because the list adds it itself, and a view that already had a
     * parent could not be added again.
     */
    public static DateHeaderItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.date_header_item_layout, parent, false);
        // id follows the lookups, so the error names the first missing view.
        int id = 0;
        id = R.id.ischeckedAll;
        ShapeableImageView ischeckedAll = (ShapeableImageView) ViewBindings.findChildViewById(view, id);
        if (ischeckedAll == null) {
            // getResourceName returns the full name in package:id/entry form, so a row without
            // this view reports a name ending in id/ischeckedAll.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.selectContainer;
        LinearLayout selectContainer = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (selectContainer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.tvDate;
        MaterialTextView tvDate = (MaterialTextView) ViewBindings.findChildViewById(view, id);
        if (tvDate == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        return new DateHeaderItemBinding((ConstraintLayout) view, ischeckedAll, selectContainer, tvDate);
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
