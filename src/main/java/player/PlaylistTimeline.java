package player;

import androidx.media3.common.Timeline;

/**
 * The playlist's timeline: one child timeline per entry.
 */
public abstract class PlaylistTimeline extends Timeline {
    /**
     * Starts empty, not null, so a playlist with no entries has no children.
     */
    public Timeline[] timelines = new Timeline[0];
}
