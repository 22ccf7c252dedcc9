package app.quadavik;

import androidx.recyclerview.widget.RecyclerView;

/** A video cell; loadedPath is the file its thumbnail was loaded from. */
public final class VideoViewHolder extends RecyclerView.ViewHolder {
    public final FileListAdapter adapter;
    public final PhotoItemBinding binding;
    /**
     * Null until a thumbnail has been loaded into this cell.
     */
    public String loadedPath;

    public VideoViewHolder(FileListAdapter adapter, PhotoItemBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
