/*
 * ListenerSet event that passes its stored VideoSize to one listener. invoke casts, so it must
 * only be queued where the listeners are Player.Listener.
 */
package analytics;

import androidx.media3.common.Player;
import androidx.media3.common.VideoSize;
import androidx.media3.common.util.ListenerSet;

/**
 * Tells a player listener the new video size.
 */
public final class VideoSizeEvent implements ListenerSet.Event {
    public final VideoSize videoSize;

    public VideoSizeEvent(VideoSize videoSize) {
        this.videoSize = videoSize;
    }

    @Override
    public final void invoke(Object listener) {
        ((Player.Listener) listener).onVideoSizeChanged(this.videoSize);
    }
}
