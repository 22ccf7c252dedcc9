/*
 * Wraps a HeaderBinding as a RecyclerView cell: the binding's root becomes the item view, and the
 * binding is kept for later binds.
 */
package app.preview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.media.HeaderBinding;

/**
 * Holds one photo preview cell.
 */
public final class PhotoPreviewViewHolder extends RecyclerView.ViewHolder {
    public final HeaderBinding binding;

    public PhotoPreviewViewHolder(HeaderBinding binding) {
        super((View) binding.root);
        this.binding = binding;
    }
}
