package app.media.selection;

import androidx.recyclerview.widget.RecyclerView;

import bindings.ItemDateHeaderBinding;
import files.AdapterType;
import g4.b0_2;
import g4.o0_2;
import layouts.RecoveredListBinding;
import mg.Intrinsics;

/**
 * Grid span lookup: header rows (view type 0) take the full row width and every other row takes
 * one cell.
 */
public final class HeaderSpanSizeLookup extends b0_2 {
    public final int kind;
    public final BaseRecoveryFragment fragment;

    public HeaderSpanSizeLookup(BaseRecoveryFragment fragment, int kind) {
        super();
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final int j(int position) {
        int kind = this.kind;
        int headerSpan = 4;
        AdapterType adapterType = null;
        BaseRecoveryFragment fragment = this.fragment;
        int span = 1;
        switch (kind) {
            case 0:
                // Kind 0 uses the fragment's own adapter and returns 3 for headers, so it assumes
                // a grid of 3 columns.
                return fragment.getAdapter().c(position) == 0 ? 3 : span;
            case 1:
                {
                    ItemDateHeaderBinding binding = ((ImageRecoveryFragment) fragment).binding;
                    Intrinsics.checkNotNull(binding);
                    o0_2 adapter = ((RecyclerView) binding.listView).getAdapter();
                    // If the list holds some other adapter, or none, every position falls back to
                    // a span of 1.
                    if (adapter instanceof AdapterType) {
                        adapterType = (AdapterType) adapter;
                    }
                    // The image and video grids use 4 columns, so their headers span 4.
                    return adapterType == null || adapterType.c(position) != 0 ? 1 : headerSpan;
                }
            default:
                {
                    RecoveredListBinding binding = ((VideoRecoveryFragment) fragment).binding;
                    Intrinsics.checkNotNull(binding);
                    o0_2 adapter = ((RecyclerView) binding.listView).getAdapter();
                    if (adapter instanceof AdapterType) {
                        adapterType = (AdapterType) adapter;
                    }
                    return adapterType == null || adapterType.c(position) != 0 ? 1 : headerSpan;
                }
        }
    }
}
