/*
 * Keeps named flags in a map, where setting a name again replaces its value.
 */
package prefs;

/**
 * Stores named flags.
 */
public final class FlagStore {
    public final java.util.HashMap<String, Boolean> flags = new java.util.HashMap<>();

    public void setFlag(String name, Boolean value) {
        this.flags.put(name, value);
    }
}
