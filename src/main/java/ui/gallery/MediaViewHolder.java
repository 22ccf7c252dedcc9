/*
 * Keeps one media row's binding; its root becomes the item view for MediaAdapter.
 */
package ui.gallery;

import app.ui.binding.MediaItemBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class MediaViewHolder extends RecyclerView.ViewHolder {
    public final MediaItemBinding binding;
    public MediaViewHolder(MediaItemBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
