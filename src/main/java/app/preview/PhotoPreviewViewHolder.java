package app.preview;

import androidx.recyclerview.widget.RecyclerView;

import app.media.HeaderBinding;

/**
 * Holds one photo preview cell.
 */
public final class PhotoPreviewViewHolder extends RecyclerView.ViewHolder {
    public final HeaderBinding binding;

    public PhotoPreviewViewHolder(HeaderBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
