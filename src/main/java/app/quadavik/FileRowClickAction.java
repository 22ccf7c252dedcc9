package app.quadavik;

import androidx.recyclerview.widget.RecyclerView;

import items.ListItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import media.MediaFile;

/**
 * Taps on an audio or other-file row: kind 0 the check icon toggles the file's selection, kind 1 the row opens the
 * preview at that file.
 */
public final class FileRowClickAction implements Function0 {
    public final ListItem item;
    public final FileListAdapter adapter;
    public final RecyclerView.ViewHolder holder;
    public final int kind;

    public FileRowClickAction(ListItem item, FileListAdapter adapter, RecyclerView.ViewHolder holder, int kind) {
        this.item = item;
        this.adapter = adapter;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        MediaFile file = item.file;
        // An item without a file does nothing on either tap.
        if (file == null) {
            return Unit.INSTANCE;
        }
        // Any kind other than 0 opens the preview.
        if (kind == 0) {
            // With no listener set, the tap is ignored.
            if (adapter.stateListener != null) {
                // Passes the wanted state, the opposite of the current one; this class never sets
                // file.selected itself.
                adapter.stateListener.invoke(file, !file.selected);
            }
        } else if (adapter.itemListener != null) {
            adapter.itemListener.invoke(file);
        }
        return Unit.INSTANCE;
    }
}
