package textfield;

import android.widget.EditText;

/**
 * What SettingsClickListener kind 7 (the password-toggle end icon of a text field) works on: the
 * field and the icon refresh. Material's own delegate is not public.
 */
public abstract class PasswordIconDelegate {
    public EditText passwordField;

    /**
     * Subclasses redraw the toggle icon here. This class itself never calls it.
     */
    public abstract void updatePasswordIcon();
}
