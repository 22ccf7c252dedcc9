package ui.gallery;

import androidx.constraintlayout.widget.ConstraintLayout;
import app.ui.binding.MediaItemBinding;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the media cell binding; the item view is its constraint layout root.
 */
public final class MediaViewHolder extends RecyclerView.ViewHolder {
    public final MediaItemBinding binding;
    public MediaViewHolder(MediaItemBinding itemMediaBinding) {
        super((ConstraintLayout) itemMediaBinding.root);
        this.binding = itemMediaBinding;
    }
}
