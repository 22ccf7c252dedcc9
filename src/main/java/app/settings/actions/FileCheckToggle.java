package app.settings.actions;

import androidx.recyclerview.widget.RecyclerView;

import app.quadavik.FileListAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import media.MediaFile;

/**
 * Tap on the check icon of a photo (kind 1) or video (kind 2) cell of the recovered files:
 * toggles that file's selection.
 */
public final class FileCheckToggle implements Function0 {
    public final MediaFile file;
    public final FileListAdapter adapter;
    public final RecyclerView.ViewHolder holder;
    public final int kind;

    public FileCheckToggle(MediaFile file, FileListAdapter adapter, RecyclerView.ViewHolder holder, int kind) {
        this.file = file;
        this.adapter = adapter;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // The file's flag is not changed here. The listener gets the inverted value and decides
        // what to do; with no listener set, a tap does nothing.
        if (adapter.stateListener != null) {
            adapter.stateListener.invoke(file, !file.selected);
        }
        return Unit.INSTANCE;
    }
}
