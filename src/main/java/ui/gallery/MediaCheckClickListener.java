/*
 * Handles a tap on a cell's check icon by toggling the file and then scanning the adapter's
 * mediaList twice. The first pass decides whether every file in the cell's date group is now
 * selected. The second pass finds that group's DateHeader and updates it. The listener then passes
 * the file and the adapter's selected count to onSelectAll.
 */
package ui.gallery;

import android.view.View;

import com.ralravio.datarecovery.azt.R;

import media.MediaFile;
import app.ui.binding.MediaItemBinding;

/**
 * The selection icon of a media cell: flips the file's selection, redraws the icon, recomputes its
 * date header (all selected or not) and reports the new count through onSelectAll.
 */
public final class MediaCheckClickListener implements View.OnClickListener {
    public final MediaFile file;
    public final MediaAdapter adapter;
    public final MediaItemBinding binding;
    public final MediaItemData item;
    public final int kind;

    public MediaCheckClickListener(MediaFile file, MediaAdapter adapter, MediaItemBinding binding, MediaItemData item, int kind) {
        this.file = file;
        this.adapter = adapter;
        this.binding = binding;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // The flip comes first, so the group check below already sees the new state.
        this.file.selected = !this.file.selected;
        this.binding.checkIcon.setImageResource(this.file.selected ? R.drawable.selected_image : R.drawable.unselected_image);
        // Starts true, so the result is the AND over the group's files; if no row matches, it
        // stays true.
        boolean allSelected = true;
        for (Object row : this.adapter.mediaList) {
            if (row instanceof MediaItemData && ((MediaItemData) row).dateGroup.equals(this.item.dateGroup)) {
                allSelected &= ((MediaItemData) row).mediaItem.selected;
            }
        }
        // The loop is indexed because notifyItemChanged needs the header's position; the break
        // limits the update to the first header with this date.
        for (int i = 0; i < this.adapter.mediaList.size(); i++) {
            Object row = this.adapter.mediaList.get(i);
            if (row instanceof DateHeader && ((DateHeader) row).date.equals(this.item.dateGroup)) {
                // Notifies only when the flag actually changes, so a header that has not changed
                // is not rebound.
                if (((DateHeader) row).allSelected != allSelected) {
                    ((DateHeader) row).allSelected = allSelected;
                    this.adapter.notifyItemChanged(i);
                }
                break;
            }
        }
        // Runs after the header update, so the callback gets the final selected count.
        this.adapter.onSelectAll.invoke(this.file, Integer.valueOf(this.adapter.getSelectedCount()));
    }
}
