package app.media;

import androidx.media3.common.util.ListenerSet;

/**
 * The analytics collector of the player: sends each event, with the time it refers to, to its
 * listeners.
 */
public final class AnalyticsCollector {
    public final ListenerSet listeners;
    public PlaybackSnapshot currentEventTime;

    public AnalyticsCollector(ListenerSet listeners) {
        this.listeners = listeners;
    }

    public PlaybackSnapshot currentPeriodEventTime() {
        return this.currentEventTime;
    }

    public void sendEvent(PlaybackSnapshot eventTime, int eventFlag, ListenerSet.Event event) {
        this.currentEventTime = eventTime;
        this.listeners.sendEvent(eventFlag, event);
    }
}
