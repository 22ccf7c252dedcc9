package app.quadavik;

import androidx.fragment.app.h0;

import com.ralravio.datarecovery.azt.presentation.quadavik.QuadaVikActivity;

import app.collect.IterableUtils;
import app.media.selection.BaseRecoveryFragment;
import app.list.ListItem;
import media.MediaFile;
import app.pager.PageChangeCallback;

import java.util.ArrayList;

/**
 * Tracks the previously shown page so its selection can be cleared when the user swipes away.
 */
public final class RecoveredPagerListener extends PageChangeCallback {
    public int pageIndex;
    public final QuadaVikActivity activity;

    public RecoveredPagerListener(QuadaVikActivity quadaVikActivity) {
        this.activity = quadaVikActivity;
    }

    @Override
    public final void onPageSelected(int n) {
        // Clear the selection on the page being left
        Object item = activity.r().D("f" + pageIndex);
        if (item instanceof BaseRecoveryFragment) {

            BaseRecoveryFragment fragment = (BaseRecoveryFragment) item;
            Iterable<ListItem> currentList = fragment.getAdapter().d.f;
            ArrayList list = new ArrayList(IterableUtils.collectionSizeOrDefault(currentList, 10));

            for (ListItem listItem : currentList) {
                // Ordinal 0 rows have their file set to null; ordinal 1 rows keep the file but
                // unselected. Any other view type throws.
                int index = listItem.viewType.ordinal();
                MediaFile file = null;
                ListItem updated;
                if (index != 0) {
                    if (index != 1) {
                        throw new h0();
                    }
                    MediaFile current = listItem.file;
                    if (current != null) {
                        file = MediaFile.withSelected(current, false);
                    }
                    updated = ListItem.copy(listItem, file, false, 30);
                } else {
                    updated = ListItem.copy(listItem, null, false, 23);
                }
                list.add(updated);
            }

            // The adapter's count is reset along with the rows so both agree that nothing is
            // selected.
            fragment.getAdapter().selectedCount = 0;
            fragment.getAdapter().n(list);
        }

        item = activity;
        ((QuadaVikActivity) item).getViewModel().clearSelection();
        ((QuadaVikActivity) item).mediaType = QuadaVikActivity.mediaTypeForTab(activity, n);
        pageIndex = n;
        activity.updateShareVisibility();
    }
}
