package app.settings;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

/**
 * The app's settings, kept in a preferences DataStore.
 */
public final class SettingsRepository {
    /**
     * Passed in rather than created here; a preferences DataStore allows only one active instance
     * per file.
     */
    public final DataStore<Preferences> dataStore;

    public SettingsRepository(DataStore<Preferences> dataStore) {
        this.dataStore = dataStore;
    }
}
