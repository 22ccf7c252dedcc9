package app.heartbeat;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Firebase heartbeat storage (HeartBeatInfoStorage): only the keys and the date removal that the
 * heartbeat callbacks here use.
 */
public final class HeartBeatStore {
    public static final Preferences.Key<Long> HEART_BEAT_COUNT_KEY = PreferencesKeys.longKey("fire-count");
    public static final Preferences.Key<String> LAST_STORED_DATE_KEY = PreferencesKeys.stringKey("last-used-date");

    /** Removes date from the user agent whose date set holds it; drops the set when it empties. */
    public final void removeDate(MutablePreferences preferences, String date) {
        Preferences.Key<Set<String>> userAgent = findUserAgentKey(preferences, date);
        if (userAgent == null) {
            return;
        }
        Set<String> dates = new HashSet<>(preferences.get(userAgent));
        dates.remove(date);
        if (dates.isEmpty()) {
            preferences.remove(userAgent);
        } else {
            preferences.set(userAgent, dates);
        }
    }

    /** The key of the user agent whose date set holds date, or null. */
    public final Preferences.Key<Set<String>> findUserAgentKey(Preferences preferences, String date) {
        for (Map.Entry<Preferences.Key<?>, Object> entry : preferences.asMap().entrySet()) {
            if (entry.getValue() instanceof Set && ((Set<?>) entry.getValue()).contains(date)) {
                return PreferencesKeys.stringSetKey(entry.getKey().getName());
            }
        }
        return null;
    }
}
