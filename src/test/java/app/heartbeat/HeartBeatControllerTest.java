/*
 * Checks HeartBeatController's header and registration against the store it reaches through
 * lazyStorage. The test seeds one earlier day for an agent and reads the header twice: the first
 * read sends that day and the second finds nothing left. It then registers a heartbeat and expects
 * only today's date stored under that agent.
 */
package app.heartbeat;

import static org.junit.Assert.assertEquals;

import androidx.datastore.preferences.core.PreferencesKeys;

import com.google.firebase.platforminfo.UserAgentPublisher;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Set;
import java.util.zip.GZIPInputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HeartBeatControllerTest {
    /**
     * The header is URL-safe Base64 of gzip-compressed UTF-8 JSON; this undoes both layers so the
     * text can be compared.
     */
    private static String decode(Object header) throws IOException {
        byte[] zipped = Base64.getUrlDecoder().decode((String) header);
        return new String(new GZIPInputStream(new ByteArrayInputStream(zipped)).readAllBytes(), StandardCharsets.UTF_8);
    }

    @Test
    public void headerEncodesEarlierDaysOnceAndRegisterRecordsToday() throws IOException {
        UserAgentPublisher agent = () -> "agent/1";
        // Runnable::run runs background work at once on the calling thread, so each result is
        // ready when it is read.
        HeartBeatController controller = new HeartBeatController(RuntimeEnvironment.getApplication(), "header",
                Set.of("consumer"), () -> agent, Runnable::run);
        HeartBeatStore store = (HeartBeatStore) controller.lazyStorage.get();
        store.dataStore.editSync(preferences -> {
            // Keys are agent strings, and each value is the set of formatted days stored for that
            // agent.
            preferences.set(PreferencesKeys.stringSetKey("agent/1"), Set.of("2020-01-01"));
            return null;
        });

        assertEquals("{\"heartbeats\":[{\"agent\":\"agent\\/1\",\"dates\":[\"2020-01-01\"]}],\"version\":\"2\"}",
                decode(controller.getHeartBeatsHeader().getResult()));
        // The header drains what it sent.
        assertEquals("{\"heartbeats\":[],\"version\":\"2\"}", decode(controller.getHeartBeatsHeader().getResult()));

        controller.registerHeartBeat();
        // The expected day comes from the store's own formatter, so the check does not depend on
        // the date format.
        String today = store.getFormattedDate(System.currentTimeMillis());
        assertEquals(Set.of(today), store.dataStore.getAllSync().get(PreferencesKeys.stringSetKey("agent/1")));
    }
}
