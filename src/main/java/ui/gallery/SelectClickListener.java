/*
 * Handles taps on a date header's select container (type 0) or its check icon (any other type);
 * both branches do the same thing. Each tap flips the header's allSelected flag and sets the icon
 * straight from the new state without rebinding the row. It then passes the header's date and the
 * new flag to the adapter's onDateSelectionChanged, which is left to update the media items under
 * that date.
 */
package ui.gallery;

import android.view.View;

import com.ralravio.datarecovery.azt.R;

import app.ui.binding.DateHeaderItemBinding;

public final class SelectClickListener implements View.OnClickListener {

    public final int type;
    public final DateHeader dateHeader;
    public final MediaAdapter adapter;
    public final DateHeaderItemBinding binding;

    public SelectClickListener(DateHeader dateHeader, MediaAdapter adapter, DateHeaderItemBinding binding, int type) {
        this.type = type;
        this.dateHeader = dateHeader;
        this.adapter = adapter;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                DateHeader header = this.dateHeader;
                boolean wasSelected = header.allSelected;
                // XOR with true flips the flag. For example, false becomes true, the
                // selected_image icon is shown, and the handler receives TRUE.
                header.allSelected = true ^ wasSelected;
                this.binding.ischeckedAll.setImageResource(!wasSelected ? R.drawable.selected_image : R.drawable.un_select_all);
                this.adapter.onDateSelectionChanged.invoke(this.dateHeader.date, Boolean.valueOf(this.dateHeader.allSelected));
                break;

            default:
                DateHeader dateHeader = this.dateHeader;
                boolean wasAllSelected = dateHeader.allSelected;
                dateHeader.allSelected = true ^ wasAllSelected;
                this.binding.ischeckedAll.setImageResource(!wasAllSelected ? R.drawable.selected_image : R.drawable.un_select_all);
                this.adapter.onDateSelectionChanged.invoke(this.dateHeader.date, Boolean.valueOf(this.dateHeader.allSelected));
                break;
        }
    }
}
