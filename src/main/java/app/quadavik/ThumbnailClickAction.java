package app.quadavik;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import media.MediaFile;

/**
 * Tap on a photo (kind 0) or video (kind 1) cell: opens the preview at that file.
 */
public final class ThumbnailClickAction implements Function0 {
    public final FileListAdapter adapter;
    public final MediaFile file;
    public final int kind;

    public ThumbnailClickAction(FileListAdapter adapter, MediaFile file, int kind) {
        this.adapter = adapter;
        this.file = file;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // With no listener set, the tap is ignored. kind is not read, so photos and videos open
        // the same way.
        if (adapter.itemListener != null) {
            adapter.itemListener.invoke(file);
        }
        return Unit.INSTANCE;
    }
}
