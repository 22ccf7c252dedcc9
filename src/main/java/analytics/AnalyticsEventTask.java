package analytics;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.DecoderCounters;

import app.media.PlaybackSnapshot;

/**
 * An analytics event (kind 1: the video renderer was disabled) with its time and decoder counters.
 */
public final class AnalyticsEventTask implements ListenerSet.Event {
    public final PlaybackSnapshot eventTime;
    public final DecoderCounters counters;
    public final int kind;

    public AnalyticsEventTask(PlaybackSnapshot eventTime, DecoderCounters counters, int kind) {
        this.eventTime = eventTime;
        this.counters = counters;
        this.kind = kind;
    }

    @Override
    public final void invoke(Object listener) {
        // Only a null check: nothing is passed to the listener, and a null listener throws
        // NullPointerException.
        listener.getClass();
    }
}
