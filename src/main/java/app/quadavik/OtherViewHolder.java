/*
 * RecyclerView holder for another-file-type row, using the binding's root as item view and keeping
 * the owning FileListAdapter alongside.
 */
package app.quadavik;

import androidx.recyclerview.widget.RecyclerView;

/** A row of another file type. */
public final class OtherViewHolder extends RecyclerView.ViewHolder {
    public final FileListAdapter adapter;
    public final OtherItemBinding binding;

    public OtherViewHolder(FileListAdapter adapter, OtherItemBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
