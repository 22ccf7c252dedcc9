/*
 * Wraps the video renderer's event listener, fixed at construction, so it can be passed around.
 */
package render;

import androidx.media3.exoplayer.video.VideoRendererEventListener;

/**
 * The video renderer's listener.
 */
public final class VideoOutputState {
    public final VideoRendererEventListener videoListener;

    public VideoOutputState(VideoRendererEventListener videoListener) {
        this.videoListener = videoListener;
    }
}
