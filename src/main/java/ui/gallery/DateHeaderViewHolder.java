package ui.gallery;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.DateHeaderItemBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the date header binding so onBindViewHolder can reach the header views without lookups.
 */
public final class DateHeaderViewHolder extends RecyclerView.ViewHolder {
    public final DateHeaderItemBinding binding;
    public DateHeaderViewHolder(DateHeaderItemBinding itemDateHeaderBinding) {
        super((ConstraintLayout) itemDateHeaderBinding.root);
        this.binding = itemDateHeaderBinding;
    }
}
