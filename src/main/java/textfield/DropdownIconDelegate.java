package textfield;

/**
 * What SettingsClickListener kind 6 (the dropdown end icon of a text field) calls. Material's own
 * delegate is not public.
 */
public interface DropdownIconDelegate {
    /**
     * Called once for each click on the dropdown end icon.
     */
    void toggleDropdown();
}
