package state;

/**
 * A playback state update and the operations it acknowledges.
 */
public final class PlaybackInfoUpdate {
    /**
     * The fields start at zero, false and null; this class sets none of them.
     */
    public int operationAcks;
    public boolean positionDiscontinuity;
    public int discontinuityReason;
    public Object playbackState;
}
