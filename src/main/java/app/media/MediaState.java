package app.media;

/**
 * The playback state that the media listener events record: whether a seek is running, the last
 * position discontinuity reason and the kind of the last load error.
 */
public final class MediaState {
    /**
     * These fields hold false and 0 until an event sets them.
     */
    public boolean seeking;
    public int discontinuityReason;
    public int loadErrorType;
}
