package ui.gallery;

import androidx.constraintlayout.widget.ConstraintLayout;

import bindings.ItemDateHeaderBinding;
import recycler.BaseViewHolder;

/**
 * Holds the date header binding so onBindViewHolder can reach the header views without lookups.
 */
public final class DateHeaderViewHolder extends BaseViewHolder {
    public final ItemDateHeaderBinding binding;
    public DateHeaderViewHolder(ItemDateHeaderBinding itemDateHeaderBinding) {
        super((ConstraintLayout) itemDateHeaderBinding.root);
        this.binding = itemDateHeaderBinding;
    }
}
