package events;

/**
 * A no-argument callback (SettingsClickListener kind 24).
 */
public interface EventCallback {
    /**
     * It takes and returns nothing; SettingsClickListener kind 24 calls it.
     */
    void invoke();
}
