/*
 * Runs after an adapter commits a submitted list and passes that same list to the fragment, first
 * to updateAllSelected and then to updateSelectedFiles. Every mode runs the same two calls, so
 * mode only tells instances apart.
 */
package app.media.selection;

import java.util.ArrayList;

public final class ListUpdateTask implements Runnable {
    public final int mode;
    public final BaseRecoveryFragment host;
    public final ArrayList list;

    /**
     * list should be the exact list passed to submitList, so the fragment updates from what the
     * adapter now shows.
     */
    public ListUpdateTask(BaseRecoveryFragment baseRecoveryFragment, ArrayList arrayList, int mode) {
        this.mode = mode;
        this.host = baseRecoveryFragment;
        this.list = arrayList;
    }

    @Override
    public final void run() {
        // Cases 0 to 4 and default are identical; SelectionClickHandler passes 0 for the capped
        // select-all and 1 for the full toggle.
        switch (this.mode) {
            case 0: {
                BaseRecoveryFragment fragment = this.host;
                ArrayList items = this.list;
                // The all-selected state is refreshed before the selected-files list, in this
                // order in every case.
                fragment.updateAllSelected(items);
                fragment.updateSelectedFiles(items);
                return;
            }
            case 1: {
                BaseRecoveryFragment fragment = this.host;
                ArrayList items = this.list;
                fragment.updateAllSelected(items);
                fragment.updateSelectedFiles(items);
                return;
            }
            case 2: {
                BaseRecoveryFragment fragment = this.host;
                ArrayList items = this.list;
                fragment.updateAllSelected(items);
                fragment.updateSelectedFiles(items);
                return;
            }
            case 3: {
                BaseRecoveryFragment fragment = this.host;
                ArrayList items = this.list;
                fragment.updateAllSelected(items);
                fragment.updateSelectedFiles(items);
                return;
            }
            case 4: {
                BaseRecoveryFragment fragment = this.host;
                ArrayList items = this.list;
                fragment.updateAllSelected(items);
                fragment.updateSelectedFiles(items);
                return;
            }
            default: {
                BaseRecoveryFragment fragment = this.host;
                ArrayList newList = this.list;
                fragment.updateAllSelected(newList);
                fragment.updateSelectedFiles(newList);
                return;
            }
        }
    }
}
