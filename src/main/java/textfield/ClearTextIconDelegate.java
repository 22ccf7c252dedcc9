package textfield;

import android.widget.EditText;

/**
 * What SettingsClickListener kind 5 (the clear-text end icon of a text field) works on: the field
 * and the icon refresh. Material's own delegate is not public.
 */
public abstract class ClearTextIconDelegate {
    public EditText editText;

    /**
     * Subclasses redraw the clear icon here. This class itself never calls it.
     */
    public abstract void updateClearIcon();
}
