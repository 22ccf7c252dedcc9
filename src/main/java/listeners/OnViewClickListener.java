package listeners;

import android.view.View;

/**
 * A click callback run before a tab is selected (ClickDispatcher kind 2).
 */
public interface OnViewClickListener {
    /**
     * This runs before the tab is selected, so its effects come first.
     */
    void onClick(View view);
}
