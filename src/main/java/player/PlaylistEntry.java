package player;

import androidx.media3.common.Timeline;

/**
 * One entry of the playlist and its timeline.
 */
public final class PlaylistEntry {
    /**
     * Null until set, and can be replaced later.
     */
    public Timeline timeline;
}
