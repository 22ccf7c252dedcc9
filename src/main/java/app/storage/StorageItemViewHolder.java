/*
 * Holds a storage row's view binding for StorageAdapter and hands the binding's root
 * ConstraintLayout to RecyclerView as the item view.
 */
package app.storage;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.StorageItemBinding;

public final class StorageItemViewHolder extends RecyclerView.ViewHolder {
    public final StorageItemBinding binding;

    public StorageItemViewHolder(StorageItemBinding binding) {
        super((ConstraintLayout) binding.root);
        this.binding = binding;
    }
}
