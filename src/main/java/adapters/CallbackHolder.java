package adapters;

/**
 * Holds the callback that SettingsClickListener kind 24 runs.
 */
public final class CallbackHolder {
    /**
     * Untyped, so whoever runs it must cast it to the type it expects.
     */
    public final Object callback;

    public CallbackHolder(Object callback) {
        this.callback = callback;
    }
}
