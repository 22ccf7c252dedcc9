package app.dispatch;

/**
 * Forwards a video size to the video output.
 */
public final class VideoSizeForwarder {
    /**
     * Typed as Object, so the output is not checked at compile time.
     */
    public final Object output;

    public VideoSizeForwarder(Object output) {
        this.output = output;
    }
}
