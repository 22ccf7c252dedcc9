package app.heartbeat;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import kotlin.jvm.functions.Function1;

/**
 * Store edit that writes the given millisecond time under LAST_TIMESTAMP_KEY, replacing any
 * earlier value.
 */
public final class TimestampWriter implements Function1 {
    public final long millis;

    public TimestampWriter(long j) {
        this.millis = j;
    }

    @Override
    public final Object invoke(Object obj) {
        long j = this.millis;
        MutablePreferences wrapper = (MutablePreferences) obj;
        Preferences.Key key = HeartBeatStore.LAST_TIMESTAMP_KEY;
        wrapper.set(key, j);
        return null;
    }
}
