package sheet;

import androidx.customview.widget.ViewDragHelper;

/**
 * A side sheet's drag helper and state; setStateInternal sets the state.
 */
public final class SideSheetState {
    public ViewDragHelper viewDragHelper;
    public int state;

    /**
     * Stores the value as given, with no range check.
     */
    public void setStateInternal(int state) {
        this.state = state;
    }
}
