/*
 * Holds the player's mutable state, which the dispatched tasks read and write directly through
 * public fields. The masking window index is -1 when no window is masked. Setting a surface or new
 * playback info replaces the stored value.
 */
package player;

import android.view.Surface;

import androidx.media3.common.Timeline;
import androidx.media3.common.VideoSize;
import androidx.media3.common.util.ListenerSet;

import java.util.ArrayList;
import java.util.List;

import app.media.AnalyticsCollector;

/**
 * The player's state that the dispatched tasks read and update.
 */
public final class ExoPlayerImpl {
    public Object eventTarget;
    public VideoSize videoSize = VideoSize.UNKNOWN;
    public ListenerSet listeners;
    public AnalyticsCollector analytics;
    public Surface surface;
    public int pendingOperationAcks;
    public int pendingDiscontinuityReason;
    public boolean pendingDiscontinuity;
    public PlaybackState playbackState = new PlaybackState();
    /**
     * A value of -1 means no window is masked; any other value is the window index to report.
     */
    public int maskingWindowIndex = -1;
    public long maskingWindowPositionMs;
    public final List playlistEntries = new ArrayList();
    public final Timeline.Period period = new Timeline.Period();

    public void setVideoSurface(Surface surface) {
        this.surface = surface;
    }

    /**
     * For example, -1 gives window 0, and 2 gives window 2.
     */
    public int currentWindowIndex() {
        return this.maskingWindowIndex == -1 ? 0 : this.maskingWindowIndex;
    }

    /**
     * Only the state is stored; the reason, discontinuity, position and repeat arguments are
     * accepted but not kept.
     */
    public void updatePlaybackInfo(PlaybackState state, int timelineChangeReason, boolean positionDiscontinuity, int discontinuityReason, long discontinuityWindowStartPositionUs, int oldMaskingWindowIndex, boolean repeatCurrentMediaItem) {
        this.playbackState = state;
    }
}
