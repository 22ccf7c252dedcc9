/*
 * Groups a recents list screen's views, with the toolbar and a header held as nested bindings
 * rather than single views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.media.HeaderBinding;

import androidx.viewbinding.ViewBinding;

public final class RecentsBinding implements ViewBinding {

    public final RelativeLayout rootLayout;

    public final ToolbarBinding toolbar;

    public final LinearLayout container;

    public final RecyclerView recycler;

    public final HeaderBinding header;

    public RecentsBinding(RelativeLayout rootLayout, ToolbarBinding toolbar, LinearLayout container, RecyclerView recycler, HeaderBinding header) {
        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
        this.container = container;
        this.recycler = recycler;
        this.header = header;
    }

    /**
     * Returns rootLayout, the RelativeLayout; the nested toolbar and header bindings have their
     * own separate roots.
     */
    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
