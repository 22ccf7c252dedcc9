package app.ui.adapter;

import androidx.recyclerview.widget.DiffUtil;

import items.ListItem;
import java.util.Objects;

/**
 * List diffing by kind. Kind 4: rows of the recovered-files tabs (ListItem): the same file path, or
 * the same date header, is the same row; its contents are the same when the rows are equal.
 */
public final class DiffCallback extends DiffUtil.ItemCallback {
    public final int kind;

    public DiffCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        ListItem oldRow = (ListItem) oldItem;
        ListItem newRow = (ListItem) newItem;
        if (oldRow.type != newRow.type) {
            return false;
        }
        if (oldRow.file == null || newRow.file == null) {
            return oldRow.file == newRow.file && Objects.equals(oldRow.header, newRow.header);
        }
        return Objects.equals(oldRow.file.path, newRow.file.path);
    }

    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        return oldItem.equals(newItem);
    }
}
