/*
 * Keeps the date header binding so MediaAdapter can reach its views; the binding's root becomes
 * the item view.
 */
package ui.gallery;

import app.ui.binding.DateHeaderItemBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class DateHeaderViewHolder extends RecyclerView.ViewHolder {
    public final DateHeaderItemBinding binding;
    public DateHeaderViewHolder(DateHeaderItemBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
