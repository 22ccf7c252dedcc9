package spans;

import androidx.recyclerview.widget.GridLayoutManager;

import com.ralravio.datarecovery.azt.presentation.album.media.MediaActivity;

/**
 * Span sizes of MediaActivity's grid: a date header (view type 0) takes the whole row, a media cell
 * one column.
 */
public final class MediaSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final MediaActivity activity;
    public final int spanCount;

    public MediaSpanSizeLookup(MediaActivity activity, int spanCount) {
        this.activity = activity;
        this.spanCount = spanCount;
    }

    @Override
    public final int getSpanSize(int position) {
        // View type 0 spans all spanCount columns, so a date header fills its row. Every other
        // type takes a single column.
        return this.activity.unifiedAdapter.getItemViewType(position) == 0 ? this.spanCount : 1;
    }
}
