package app.heartbeat;

import android.content.Context;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

import com.google.firebase.datastorage.JavaDataStorage;

import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The stored heart beats: for each user agent the set of days (yyyy-MM-dd, UTC) it was used on,
 * the number of stored days, the last day stored and the time of the last read.
 */
public final class HeartBeatStore {
    public static final Preferences.Key HEART_BEAT_COUNT_KEY = PreferencesKeys.longKey("fire-count");
    public static final Preferences.Key LAST_STORED_DATE_KEY = PreferencesKeys.stringKey("last-used-date");
    public static final Preferences.Key LAST_TIMESTAMP_KEY = PreferencesKeys.longKey("fire-global");

    public final JavaDataStorage dataStore;

    public HeartBeatStore(Context context, String persistenceKey) {
        // Each persistence key gets its own store name, so stores made with different keys keep
        // separate heart beats.
        this.dataStore = new JavaDataStorage(context, "FirebaseHeartBeat" + persistenceKey);
    }

    /**
     * Every user agent with the days before today it was used on; records the time of this read.
     */
    public synchronized ArrayList getAllHeartBeats() {
        ArrayList results = new ArrayList();
        long now = System.currentTimeMillis();
        String today = getFormattedDate(now);
        for (Map.Entry<Preferences.Key<?>, Object> entry : this.dataStore.getAllSync().entrySet()) {
            // Only set values hold a user agent's days, so the count, last-date and timestamp
            // entries are skipped here.
            if (entry.getValue() instanceof Set) {
                // The set is copied before today is removed, so the stored set is left as it is.
                Set dates = new HashSet((Set) entry.getValue());
                // Today is never returned, though it stays stored. A user agent whose only day is
                // today is left out of the results.
                dates.remove(today);
                if (!dates.isEmpty()) {
                    results.add(new HeartBeatResult(entry.getKey().getName(), new ArrayList(dates)));
                }
            }
        }
        // The read time is written after the days are collected. This happens on every call, even
        // when nothing is returned.
        this.dataStore.editSync(new TimestampWriter(now));
        return results;
    }

    public synchronized String getFormattedDate(long millis) {
        // The day follows UTC, not the device's zone. For example, 0 ms gives 1970-01-01.
        return Instant.ofEpochMilli(millis).atOffset(ZoneOffset.UTC).toLocalDateTime().format(DateTimeFormatter.ISO_LOCAL_DATE);
    }

    /**
     * The key of the user agent whose days hold the given day, or null.
     */
    public synchronized Preferences.Key findUserAgentKey(MutablePreferences preferences, String date) {
        for (Map.Entry<Preferences.Key<?>, Object> entry : preferences.asMap().entrySet()) {
            if (entry.getValue() instanceof Set && ((Set) entry.getValue()).contains(date)) {
                // If several user agents hold the day, the first in map order is returned. The key
                // is rebuilt as a string-set key with the same name so the set can be read back
                // with its type.
                return PreferencesKeys.stringSetKey(entry.getKey().getName());
            }
        }
        return null;
    }

    /**
     * Takes the day from the user agent that holds it; a user agent left with no day is dropped.
     */
    public synchronized void removeDate(MutablePreferences preferences, String date) {
        Preferences.Key key = findUserAgentKey(preferences, date);
        if (key == null) {
            return;
        }
        // The set is copied so the stored one is not changed in place.
        Set dates = new HashSet((Set) preferences.get(key));
        dates.remove(date);
        // An empty set is never kept, so the key is removed instead.
        if (dates.isEmpty()) {
            preferences.remove(key);
        } else {
            preferences.set(key, dates);
        }
    }
}
