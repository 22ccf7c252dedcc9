package app.media;

import base.Function;

import common.PlayerListener;
import common.PositionInfo;

import util.ListenerEvent;

/**
 * Kind selector is mode; value is an int the event carries to its target.
 */
public final class IntDispatch implements ListenerEvent, Function {
    public final int mode;
    public final int value;

    public IntDispatch(int value, int mode) {
        this.mode = mode;
        this.value = value;
    }

    public IntDispatch(PlaybackSnapshot origin, int value, PositionInfo oldPosition, PositionInfo newPosition) {
        this.mode = 0;
        this.value = value;
    }

    /**
     * Ignores the incoming index and always returns the stored value.
     */
    @Override
    public Object apply(Object input) {
        Integer index = (Integer) input;
        return Integer.valueOf(this.value);
    }

    @Override
    public void invoke(Object input) {
        switch (this.mode) {
            case 0: {
                MediaState state = (MediaState) input;
                state.getClass();
                int value = this.value;
                // A value of 1 also marks the state as seeking; other values only record the
                // reason.
                if (value == 1) {
                    state.seeking = true;
                }
                // The reason is stored for every value, including 1.
                state.discontinuityReason = value;
                return;
            }
            case 1: {
                PlayerListener listener = (PlayerListener) input;
                int i = this.value;
                listener.onRepeatModeChanged(i);
                return;
            }
            // Any mode other than 0 or 1 reports a playback state change.
            default: {
                PlayerListener listener2 = (PlayerListener) input;
                int i2 = this.value;
                listener2.onPlaybackStateChanged(i2);
                return;
            }
        }
    }
}
