/*
 * Keeps the views of one audio row, so an adapter can fill in the check icon, duration, name and
 * size without looking them up again; root is the row view that becomes the holder's item view.
 */
package app.quadavik;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

/** View binding of audio_item_layout. */
public final class AudioItemBinding {
    public final ConstraintLayout root;
    public final ShapeableImageView isChecked;
    public final MaterialTextView tvDuration;
    public final MaterialTextView tvFileName;
    public final MaterialTextView tvFileSize;

    /**
     * Only stores the given views and looks nothing up, so the caller must pass views from one
     * inflated row.
     */
    public AudioItemBinding(ConstraintLayout root, ShapeableImageView isChecked, MaterialTextView tvDuration,
            MaterialTextView tvFileName, MaterialTextView tvFileSize) {
        this.root = root;
        this.isChecked = isChecked;
        this.tvDuration = tvDuration;
        this.tvFileName = tvFileName;
        this.tvFileSize = tvFileSize;
    }
}
