/*
 * Span size lookup for grids in which rows of adapter view type 0 span several columns and all
 * other rows span 1. Kind 0 asks the fragment's own adapter and gives such rows 3 spans. Any other
 * kind reads the adapter currently set on an ImageRecoveryFragment's list view and gives 4,
 * falling back to 1 when that adapter is not a FileListAdapter.
 */
package app.media.selection;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.quadavik.FileListAdapter;
import layouts.RecoveredListBinding;
import kotlin.jvm.internal.Intrinsics;

public final class HeaderSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final int kind;
    public final BaseRecoveryFragment fragment;

    public HeaderSpanSizeLookup(BaseRecoveryFragment fragment, int kind) {
        super();
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final int getSpanSize(int position) {
        int kind = this.kind;
        int headerSpan = 4;
        FileListAdapter fileAdapter = null;
        BaseRecoveryFragment fragment = this.fragment;
        int span = 1;
        switch (kind) {
            case 0:
                return fragment.getAdapter().getItemViewType(position) == 0 ? 3 : span;
            case 1:
                {
                    // Requires the fragment to be an ImageRecoveryFragment whose view is alive;
                    // otherwise the cast or checkNotNull throws.
                    RecoveredListBinding binding = ((ImageRecoveryFragment) fragment).binding;
                    Intrinsics.checkNotNull(binding);
                    RecyclerView.Adapter adapter = ((RecyclerView) binding.listView).getAdapter();
                    if (adapter instanceof FileListAdapter) {
                        fileAdapter = (FileListAdapter) adapter;
                    }
                    return fileAdapter == null || fileAdapter.getItemViewType(position) != 0 ? 1 : headerSpan;
                }
            default:
                {
                    RecoveredListBinding binding = ((ImageRecoveryFragment) fragment).binding;
                    Intrinsics.checkNotNull(binding);
                    RecyclerView.Adapter adapter = ((RecyclerView) binding.listView).getAdapter();
                    if (adapter instanceof FileListAdapter) {
                        fileAdapter = (FileListAdapter) adapter;
                    }
                    return fileAdapter == null || fileAdapter.getItemViewType(position) != 0 ? 1 : headerSpan;
                }
        }
    }
}
