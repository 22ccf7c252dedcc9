package ui.gallery;

import android.view.View;

import com.google.android.material.imageview.ShapeableImageView;
import com.ralravio.datarecovery.azt.R;

import app.ui.binding.DateHeaderItemBinding;

/**
 * Toggles a date header's select-all state; both click targets of a header use the same logic,
 * type only tells them apart.
 */
public final class SelectClickListener implements View.OnClickListener {

    public final int type;
    public final DateHeader dateHeader;
    public final MediaAdapter adapter;
    public final DateHeaderItemBinding binding;

    public SelectClickListener(DateHeader dateHeaderObj, MediaAdapter mAdapter, DateHeaderItemBinding itemBinding, int type) {
        this.type = type;
        this.dateHeader = dateHeaderObj;
        this.adapter = mAdapter;
        this.binding = itemBinding;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                DateHeader dateHeader2 = this.dateHeader;
                boolean wasSelected = dateHeader2.allSelected;
                // XOR with true flips the flag; the icon is set from the old value, so it shows
                // the new state.
                dateHeader2.allSelected = true ^ wasSelected;
                ((ShapeableImageView) this.binding.ischeckedAll).setImageResource(!wasSelected ? R.drawable.selected_image : R.drawable.un_select_all);
                // The adapter gets the date and the new state to update the items of that date;
                // this listener does not touch them itself.
                this.adapter.onDateSelectionChanged.invoke(this.dateHeader.date, Boolean.valueOf(this.dateHeader.allSelected));
                break;

            default:
                DateHeader dateHeader = this.dateHeader;
                boolean wasAllSelected = dateHeader.allSelected;
                dateHeader.allSelected = true ^ wasAllSelected;
                ((ShapeableImageView) this.binding.ischeckedAll).setImageResource(!wasAllSelected ? R.drawable.selected_image : R.drawable.un_select_all);
                this.adapter.onDateSelectionChanged.invoke(this.dateHeader.date, Boolean.valueOf(this.dateHeader.allSelected));
                break;
        }
    }
}
