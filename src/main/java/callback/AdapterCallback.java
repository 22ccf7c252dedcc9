package callback;

import com.ralravio.datarecovery.azt.presentation.album.other.OtherAlbumActivity;

import callbacks.SelectionCountListener;

/**
 * FileAdapter's selection-count listener of OtherAlbumActivity (kind 14): the count goes into the
 * view model's count flow, which OtherAlbumUiCollector kind 2 shows on the recover button.
 */
public final class AdapterCallback implements SelectionCountListener {
    public final OtherAlbumActivity activity;
    public final int kind;

    public AdapterCallback(OtherAlbumActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void invoke(int count) {
        this.activity.getViewModel().mutableCount.setValue(Integer.valueOf(count));
    }
}
