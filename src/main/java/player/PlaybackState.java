package player;

import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId;

/**
 * The state the player plays in: its timeline, period and positions.
 */
public final class PlaybackState {
    /**
     * Starts as Timeline.EMPTY instead of null; periodId still starts null.
     */
    public Timeline timeline = Timeline.EMPTY;
    public MediaPeriodId periodId;
    public long requestedPositionUs;
    public long lastPositionUs;
}
