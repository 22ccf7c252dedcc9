/*
 * RecyclerView holder for an audio row: the binding's root is the item view, and the owning
 * FileListAdapter is kept with the binding.
 */
package app.quadavik;

import androidx.recyclerview.widget.RecyclerView;

/** An audio row. */
public final class AudioViewHolder extends RecyclerView.ViewHolder {
    public final FileListAdapter adapter;
    public final AudioItemBinding binding;

    public AudioViewHolder(FileListAdapter adapter, AudioItemBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
