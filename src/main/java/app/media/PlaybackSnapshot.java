/*
 * Captures, at one moment, both where an event sits in playback and where the player currently is.
 * It holds the event's timeline, window index, period id and position beside the current ones,
 * plus a realtime stamp and the buffered duration. Dispatch constructors in this package accept an
 * instance as their origin argument.
 */
package app.media;

import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId;

import java.util.Objects;

/**
 * Immutable value holder; every field takes part in equals and hashCode, so two instances match
 * only when all ten fields match.
 */
public final class PlaybackSnapshot {
    public final long realtimeMs;
    public final Timeline timeline;
    public final int windowIndex;
    public final MediaPeriodId mediaPeriodId;
    public final long eventPlaybackPositionMs;
    public final Timeline currentTimeline;
    public final int currentWindowIndex;
    public final MediaPeriodId currentMediaPeriodId;
    public final long currentPlaybackPositionMs;
    public final long totalBufferedDurationMs;

    /**
     * Values are stored as given, with no checks. Timelines and period ids may be null, and
     * positions keep whatever sign they arrive with.
     */
    public PlaybackSnapshot(long realtimeMs, Timeline timeline, int windowIndex, MediaPeriodId mediaPeriodId, long eventPlaybackPositionMs, Timeline currentTimeline, int currentWindowIndex, MediaPeriodId currentMediaPeriodId, long currentPlaybackPositionMs, long totalBufferedDurationMs) {
        this.realtimeMs = realtimeMs;
        this.timeline = timeline;
        this.windowIndex = windowIndex;
        this.mediaPeriodId = mediaPeriodId;
        this.eventPlaybackPositionMs = eventPlaybackPositionMs;
        this.currentTimeline = currentTimeline;
        this.currentWindowIndex = currentWindowIndex;
        this.currentMediaPeriodId = currentMediaPeriodId;
        this.currentPlaybackPositionMs = currentPlaybackPositionMs;
        this.totalBufferedDurationMs = totalBufferedDurationMs;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same reference is equal at once. Otherwise the other object must be non-null and of
        // exactly this class, and since the class is final, that means another PlaybackSnapshot.
        if (this != obj) {
            if (obj == null) {
                return false;
            }
            if (getClass() != obj.getClass()) {
                return false;
            }
            PlaybackSnapshot that = (PlaybackSnapshot) obj;
            // Primitive fields are compared first. So snapshots with realtimeMs 100 and 101 are
            // rejected before any Timeline or MediaPeriodId equals is called.
            if (this.realtimeMs != that.realtimeMs || this.windowIndex != that.windowIndex) {
                return false;
            }
            if (this.eventPlaybackPositionMs != that.eventPlaybackPositionMs || this.currentWindowIndex != that.currentWindowIndex) {
                return false;
            }
            if (this.currentPlaybackPositionMs != that.currentPlaybackPositionMs || this.totalBufferedDurationMs != that.totalBufferedDurationMs) {
                return false;
            }
            // Objects.equals treats two nulls as equal, so snapshots that both have null timelines
            // or period ids can still match.
            if (!Objects.equals(this.timeline, that.timeline) || !Objects.equals(this.mediaPeriodId, that.mediaPeriodId)) {
                return false;
            }
            if (!Objects.equals(this.currentTimeline, that.currentTimeline) || !Objects.equals(this.currentMediaPeriodId, that.currentMediaPeriodId)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashes the same ten fields equals compares, which keeps equal instances in the same hash
        // bucket.
        return Objects.hash(Long.valueOf(this.realtimeMs), this.timeline, Integer.valueOf(this.windowIndex),
                this.mediaPeriodId, Long.valueOf(this.eventPlaybackPositionMs), this.currentTimeline,
                Integer.valueOf(this.currentWindowIndex), this.currentMediaPeriodId,
                Long.valueOf(this.currentPlaybackPositionMs), Long.valueOf(this.totalBufferedDurationMs));
    }
}
