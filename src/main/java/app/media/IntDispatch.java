/*
 * Delivers one int to a media state or a player listener, with mode fixed at construction. Mode 0
 * stores it as the discontinuity reason on a MediaState and sets seeking when it equals 1. Mode 1
 * reports it as a repeat mode, and any other mode reports it as a playback state. As a Function,
 * it maps every Integer input to the stored value.
 */
package app.media;

import androidx.media3.common.Player.Listener;
import androidx.media3.common.Player.PositionInfo;
import androidx.media3.common.util.ListenerSet.Event;

import com.google.common.base.Function;

public final class IntDispatch implements Event, Function {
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
                // A value other than 1 leaves seeking as it was, because it is only ever assigned
                // true here.
                if (value == 1) {
                    state.seeking = true;
                }
                state.discontinuityReason = value;
                return;
            }
            case 1: {
                Listener listener = (Listener) input;
                int repeatMode = this.value;
                listener.onRepeatModeChanged(repeatMode);
                return;
            }
            default: {
                Listener listener2 = (Listener) input;
                int playbackState = this.value;
                listener2.onPlaybackStateChanged(playbackState);
                return;
            }
        }
    }
}
