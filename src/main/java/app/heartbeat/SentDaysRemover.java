/*
 * Rewrites the heart-beat preferences inside a store edit. Each user agent that holds today's day
 * keeps only that day, the other agents are removed, and the stored count becomes the number of
 * agents kept. Today comes from HeartBeatStore.getFormattedDate, so it has the same UTC yyyy-MM-dd
 * form as the stored days.
 */
package app.heartbeat;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function1;

/**
 * Store edit that drops every stored day but today's, once the days have been sent.
 */
public final class SentDaysRemover implements Function1 {
    public final HeartBeatStore store;
    public final int kind;

    public SentDaysRemover(HeartBeatStore store, int kind) {
        this.store = store;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        MutablePreferences preferences = (MutablePreferences) obj;
        String today = this.store.getFormattedDate(System.currentTimeMillis());
        long count = 0;
        // The loop walks a copy of the entries, so removing and setting keys inside it does not
        // change the collection being walked.
        for (Map.Entry<Preferences.Key<?>, Object> entry : new HashSet<>(preferences.asMap().entrySet())) {
            if (entry.getValue() instanceof Set) {
                Preferences.Key key = entry.getKey();
                if (((Set) entry.getValue()).contains(today)) {
                    Set dates = new HashSet();
                    dates.add(today);
                    preferences.set(key, dates);
                    count++;
                } else {
                    preferences.remove(key);
                }
            }
        }
        // Example: agents A {yesterday, today} and B {yesterday} leave A as {today}, remove B and
        // set the count to 1. If no agent holds today, the count key is removed rather than stored
        // as 0.
        if (count == 0) {
            preferences.remove(HeartBeatStore.HEART_BEAT_COUNT_KEY);
        } else {
            preferences.set(HeartBeatStore.HEART_BEAT_COUNT_KEY, count);
        }
        return null;
    }
}
