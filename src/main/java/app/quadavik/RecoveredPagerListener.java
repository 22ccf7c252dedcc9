/*
 * ViewPager2 page callback that, on each page switch, resets every item on the page just left to
 * unselected and then moves the activity to the new tab. pageIndex remembers the previous position
 * between calls; the departed fragment is found by the "f"+position tag that FragmentStateAdapter
 * gives its pages. After that the view-model selection is cleared, the activity's mediaType is set
 * for the new position, and share visibility is refreshed.
 */
package app.quadavik;

import androidx.viewpager2.widget.ViewPager2;

import com.ralravio.datarecovery.azt.presentation.quadavik.QuadaVikActivity;

import app.media.selection.BaseRecoveryFragment;
import items.ListItem;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import media.MediaFile;

import java.util.ArrayList;

public final class RecoveredPagerListener extends ViewPager2.OnPageChangeCallback {
    /**
     * Starts at 0, so the first callback treats page 0 as the page being left.
     */
    public int pageIndex;
    public final QuadaVikActivity activity;

    public RecoveredPagerListener(QuadaVikActivity quadaVikActivity) {
        this.activity = quadaVikActivity;
    }

    @Override
    public final void onPageSelected(int position) {
        // Clear the selection on the page being left
        Object leftPage = activity.getSupportFragmentManager().findFragmentByTag("f" + pageIndex);
        if (leftPage instanceof BaseRecoveryFragment) {

            BaseRecoveryFragment fragment = (BaseRecoveryFragment) leftPage;
            Iterable<ListItem> currentList = fragment.getAdapter().getCurrentList();
            // Sizes the new list to the current item count, or 10 when the source is not a
            // Collection.
            ArrayList list = new ArrayList(CollectionsKt.collectionSizeOrDefault(currentList, 10));

            for (ListItem listItem : currentList) {
                // Only two item kinds are handled: ordinal 0 is copied with a null file, and
                // ordinal 1 gets a rebuilt file whose selection flag is false. Any other kind
                // throws NoWhenBranchMatchedException.
                int index = listItem.type.ordinal();
                MediaFile file = null;
                ListItem updated;
                if (index != 0) {
                    if (index != 1) {
                        throw new NoWhenBranchMatchedException();
                    }
                    MediaFile current = listItem.file;
                    if (current != null) {
                        // A new MediaFile is built instead of changing the old one, so the list
                        // the adapter currently holds is not altered.
                        file = new MediaFile(current.path, current.date, current.size, false, current.type);
                    }
                    updated = ListItem.copy(listItem, file, false, 30);
                } else {
                    updated = ListItem.copy(listItem, null, false, 23);
                }
                list.add(updated);
            }

            // The count is reset before the new list is submitted, so it matches the list where
            // nothing is selected.
            fragment.getAdapter().selectedCount = 0;
            fragment.getAdapter().submitList(list);
        }

        // Runs whether or not the departed fragment was found, so the shared selection never
        // carries over to another tab.
        activity.getViewModel().clearSelection();
        activity.mediaType = QuadaVikActivity.mediaTypeForTab(activity, position);
        // Updated only after the old page is handled, so the next switch clears this page.
        pageIndex = position;
        // Called last, so it sees the new mediaType and the empty selection.
        activity.updateShareVisibility();
    }
}
