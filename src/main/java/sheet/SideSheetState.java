package sheet;

import androidx.customview.widget.ViewDragHelper;

/**
 * A side sheet's drag helper (i) and state (h); x sets the state.
 */
public final class SideSheetState {
    public ViewDragHelper i;
    public int h;

    public void x(int state) {
        this.h = state;
    }
}
