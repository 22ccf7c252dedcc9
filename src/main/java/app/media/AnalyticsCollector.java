package app.media;

import android.os.SystemClock;

import androidx.media3.common.Timeline;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId;

/**
 * The analytics collector of the player: sends each event, with the time it refers to, to its
 * listeners.
 */
public final class AnalyticsCollector {
    public final ListenerSet listeners;
    public PlaybackSnapshot currentEventTime;
    public final PeriodTracker periodTracker = new PeriodTracker();

    public AnalyticsCollector(ListenerSet listeners) {
        this.listeners = listeners;
    }

    /** The time of an event in the given period, now. */
    public PlaybackSnapshot createEventTime(MediaPeriodId periodId) {
        // Both timelines are empty and every index and position is 0. Only the realtime clock and
        // the period id carry data.
        return new PlaybackSnapshot(SystemClock.elapsedRealtime(), Timeline.EMPTY, 0, periodId, 0L, Timeline.EMPTY, 0, periodId, 0L, 0L);
    }

    public PlaybackSnapshot currentPeriodEventTime() {
        // This is null until the first event is sent.
        return this.currentEventTime;
    }

    public void sendEvent(PlaybackSnapshot eventTime, int eventFlag, ListenerSet.Event event) {
        // The time is stored before sending, so a listener reading currentPeriodEventTime during
        // the event sees this event's time.
        this.currentEventTime = eventTime;
        this.listeners.sendEvent(eventFlag, event);
    }

    /** The period the player plays now. */
    public static final class PeriodTracker {
        public MediaPeriodId currentPeriodId;
    }
}
