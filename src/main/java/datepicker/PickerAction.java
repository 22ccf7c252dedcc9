package datepicker;

/**
 * What SettingsClickListener kind 1 (a Material date-picker click) calls. The picker's own class
 * is not public.
 */
public interface PickerAction {
    /**
     * SettingsClickListener kind 1 runs this on the click. It takes and returns nothing.
     */
    void d();
}
