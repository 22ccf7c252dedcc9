package layouts;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding of a recovered-files tab (fragment_recovered_image for photos and videos, _audio, _file): the
 * progress view, the list and the empty text. kind names the tab it was bound for.
 */
public final class RecoveredListBinding {
    public final ConstraintLayout root;
    public final ProgressBar progressView;
    public final RecyclerView listView;
    public final TextView emptyView;
    /**
     * kind only names the tab. The view types are the same for every tab.
     */
    public final int kind;

    public RecoveredListBinding(ConstraintLayout root, ProgressBar progressView, RecyclerView listView, TextView emptyView, int kind) {
        this.root = root;
        this.progressView = progressView;
        this.listView = listView;
        this.emptyView = emptyView;
        this.kind = kind;
    }

    /**
     * The class does not implement ViewBinding; getRoot is its own method.
     */
    public final View getRoot() {
        return this.root;
    }
}
