/*
 * DataStore edit function that stores the time in milliseconds given at construction under
 * HeartBeatStore's last-timestamp key and returns null, writing nothing else.
 */
package app.heartbeat;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import kotlin.jvm.functions.Function1;

public final class TimestampWriter implements Function1 {
    /**
     * Captured at construction, so the same value is written each time invoke runs.
     */
    public final long millis;

    public TimestampWriter(long millis) {
        this.millis = millis;
    }

    @Override
    public final Object invoke(Object obj) {
        long millis = this.millis;
        MutablePreferences preferences = (MutablePreferences) obj;
        Preferences.Key key = HeartBeatStore.LAST_TIMESTAMP_KEY;
        preferences.set(key, millis);
        return null;
    }
}
