package app.heartbeat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HeartBeatStoreTest {
    @Test
    public void readsEarlierDaysPerAgentAndCleanupKeepsOnlyToday() {
        HeartBeatStore store = (HeartBeatStore) new LazyProvider(0, RuntimeEnvironment.getApplication(), "test").get();
        String today = store.getFormattedDate(System.currentTimeMillis());
        assertEquals("1970-01-02", store.getFormattedDate(86_400_000L));
        Preferences.Key<Set<String>> agent = PreferencesKeys.stringSetKey("agent/1");
        store.dataStore.editSync(preferences -> {
            preferences.set(agent, new HashSet<>(List.of("2020-01-01", today)));
            return null;
        });

        ArrayList heartBeats = store.getAllHeartBeats();
        assertEquals(List.of(new HeartBeatResult("agent/1", new ArrayList<>(List.of("2020-01-01")))), heartBeats);
        assertNotNull(store.dataStore.getAllSync().get(HeartBeatStore.LAST_TIMESTAMP_KEY));

        store.dataStore.editSync(new StoreAction(store, 0));
        assertEquals(Set.of(today), store.dataStore.getAllSync().get(agent));
        assertEquals(1L, store.dataStore.getAllSync().get(HeartBeatStore.HEART_BEAT_COUNT_KEY));
    }
}
