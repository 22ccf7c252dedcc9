package app.media.selection;

import android.view.View;
import android.widget.ProgressBar;

import java.util.List;

/**
 * Commit callback of a tab's list: once the rows are shown, the progress view goes.
 */
public final class ListShownTask implements Runnable {
    public final ProgressBar progressBar;
    public final BaseRecoveryFragment fragment;
    public final List list;

    public ListShownTask(ProgressBar progressBar, BaseRecoveryFragment fragment, List list) {
        this.progressBar = progressBar;
        this.fragment = fragment;
        this.list = list;
    }

    @Override
    public final void run() {
        // Runs as the list's commit callback, so the progress view stays until the rows are on
        // screen.
        progressBar.setVisibility(View.GONE);
    }
}
