/*
 * A LinearLayoutManager created with the cleaner activity as context that reports it can never
 * scroll vertically, so its RecyclerView does not scroll vertically itself.
 */
package com.ralravio.datarecovery.azt.presentation.phoneCleaner;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class NonScrollingLayoutManager extends LinearLayoutManager {
    public NonScrollingLayoutManager(CleanJunksActivity cleanJunksActivity, int orientation, boolean reverseLayout) {
        super(cleanJunksActivity, orientation, reverseLayout);
    }

    @Override // androidx.recyclerview.widget.LinearLayoutManager
    public boolean canScrollVertically() {
        return false;
    }
}
