/*
 * RecyclerView holder for a date header row: the binding's root is the item view, and the owning
 * FileListAdapter is kept.
 */
package app.quadavik;

import androidx.recyclerview.widget.RecyclerView;

/** A date header row. */
public final class ScannedDateViewHolder extends RecyclerView.ViewHolder {
    public final FileListAdapter adapter;
    public final DateItemBinding binding;

    public ScannedDateViewHolder(FileListAdapter adapter, DateItemBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
