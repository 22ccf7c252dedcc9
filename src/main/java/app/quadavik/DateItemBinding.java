package app.quadavik;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

/** View binding of scanned_date_item_view: a date header with its group checkbox. */
public final class DateItemBinding {
    public final ConstraintLayout root;
    /**
     * checkbox is an ImageView, not a CheckBox, so it holds no checked state of its own.
     */
    public final ImageView checkbox;
    public final MaterialTextView date;

    public DateItemBinding(ConstraintLayout root, ImageView checkbox, MaterialTextView date) {
        this.root = root;
        this.checkbox = checkbox;
        this.date = date;
    }
}
