/*
 * Checks CompatUtils' notification-channel lookup and its date helpers under Robolectric.
 */
package app.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.NotificationManager;

import java.time.Instant;
import java.time.LocalDateTime;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CompatUtilsTest {
    @Test
    public void theOfflineChannelIsFoundOnceCreatedAndDatesReadAsUtc() {
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        // The lookup gives null until the channel is created, then returns the created channel
        // with the importance it was built with.
        assertNull(CompatUtils.getOfflineChannel(manager));
        manager.createNotificationChannel(CompatUtils.createOfflineChannel(NotificationManager.IMPORTANCE_LOW));
        assertEquals(NotificationManager.IMPORTANCE_LOW, CompatUtils.getOfflineChannel(manager).getImportance());

        // formatIsoDate drops the time of day and keeps the year-month-day form, and the epoch
        // read as UTC has hour 0.
        assertEquals("2020-01-02", CompatUtils.formatIsoDate(LocalDateTime.of(2020, 1, 2, 23, 59)));
        assertEquals(0, CompatUtils.toUtcDateTime(Instant.EPOCH).getHour());
    }
}
