package app.media;

import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId;

import java.util.Objects;

/**
 * Immutable value holder; every field takes part in equals and hashCode, so two snapshots match
 * only when all ten fields match.
 */
public final class PlaybackSnapshot {
    public final long positionUs;
    public final Timeline mediaId;
    public final int windowIndex;
    public final MediaPeriodId payload;
    public final long durationUs;
    public final Timeline sourceRef;
    public final int repeatCount;
    public final MediaPeriodId extra;
    public final long bufferedUs;
    public final long contentUs;

    public PlaybackSnapshot(long positionUs, Timeline mediaId, int windowIndex, MediaPeriodId payload, long durationUs, Timeline sourceRef, int repeatCount, MediaPeriodId extra, long bufferedUs, long contentUs) {
        this.positionUs = positionUs;
        this.mediaId = mediaId;
        this.windowIndex = windowIndex;
        this.payload = payload;
        this.durationUs = durationUs;
        this.sourceRef = sourceRef;
        this.repeatCount = repeatCount;
        this.extra = extra;
        this.bufferedUs = bufferedUs;
        this.contentUs = contentUs;
    }

    @Override
    public final boolean equals(Object obj) {
        // Identity short-circuits to true; otherwise each field group must match before falling
        // through to true.
        if (this != obj) {
            if (obj == null) {
                return false;
            }
            // Exact class comparison rather than instanceof, so equality is symmetric; the class
            // is final anyway.
            if (getClass() != obj.getClass()) {
                return false;
            }
            PlaybackSnapshot that = (PlaybackSnapshot) obj;
            if (this.positionUs != that.positionUs || this.windowIndex != that.windowIndex) {
                return false;
            }
            if (this.durationUs != that.durationUs || this.repeatCount != that.repeatCount) {
                return false;
            }
            if (this.bufferedUs != that.bufferedUs || this.contentUs != that.contentUs) {
                return false;
            }
            // Reference fields go through Objects.equals, so two null values count as equal.
            if (!Objects.equals(this.mediaId, that.mediaId) || !Objects.equals(this.payload, that.payload)) {
                return false;
            }
            if (!Objects.equals(this.sourceRef, that.sourceRef) || !Objects.equals(this.extra, that.extra)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashes the same ten fields equals compares, which keeps equal snapshots in the same hash
        // bucket.
        return Objects.hash(Long.valueOf(this.positionUs), this.mediaId, Integer.valueOf(this.windowIndex),
                this.payload, Long.valueOf(this.durationUs), this.sourceRef,
                Integer.valueOf(this.repeatCount), this.extra,
                Long.valueOf(this.bufferedUs), Long.valueOf(this.contentUs));
    }
}
