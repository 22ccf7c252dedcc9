package endicon;

import android.widget.AutoCompleteTextView;

/**
 * The dropdown end icon of a text field, following whether its popup shows.
 */
public final class DropdownEndIcon {
    public final AutoCompleteTextView editText;
    public boolean dropdownShowing;
    /**
     * This holds the last value passed to setDropdownShowing.
     */
    public boolean iconChecked;

    public DropdownEndIcon(AutoCompleteTextView editText) {
        this.editText = editText;
    }

    public void setDropdownShowing(boolean showing) {
        this.iconChecked = showing;
    }
}
