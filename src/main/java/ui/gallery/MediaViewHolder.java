package ui.gallery;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.a1_2;

import recycler.BaseViewHolder;

/**
 * Holds the media cell binding; the item view is its constraint layout root.
 */
public final class MediaViewHolder extends BaseViewHolder {
    public final a1_2 binding;
    public MediaViewHolder(a1_2 itemMediaBinding) {
        super((ConstraintLayout) itemMediaBinding.b);
        this.binding = itemMediaBinding;
    }
}
