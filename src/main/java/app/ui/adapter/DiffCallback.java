package app.ui.adapter;

import androidx.recyclerview.widget.DiffUtil;

import app.album.adapter.DateHeader;
import app.album.adapter.OtherItem;
import media.AlbumFolder;
import kotlin.jvm.internal.Intrinsics;

/**
 * The item callbacks of the app's list adapters, by kind: 1 album folders (same item = same
 * path), 2 FileAdapter rows (a DateHeader by its date, an OtherItem by its file's path). Contents
 * are the same when the rows are equal. Other kinds compare by equality only.
 */
public final class DiffCallback extends DiffUtil.ItemCallback<Object> {
    public final int kind;

    public DiffCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        switch (this.kind) {
            case 1:
                return Intrinsics.areEqual(((AlbumFolder) oldItem).path, ((AlbumFolder) newItem).path);
            case 2:
                if (oldItem instanceof DateHeader && newItem instanceof DateHeader) {
                    return Intrinsics.areEqual(((DateHeader) oldItem).date, ((DateHeader) newItem).date);
                }
                if (oldItem instanceof OtherItem && newItem instanceof OtherItem) {
                    return Intrinsics.areEqual(((OtherItem) oldItem).other.path, ((OtherItem) newItem).other.path);
                }
                return false;
            default:
                return Intrinsics.areEqual(oldItem, newItem);
        }
    }

    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        return Intrinsics.areEqual(oldItem, newItem);
    }
}
