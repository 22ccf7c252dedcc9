/*
 * Hands a list of cues to whatever a listener set delivers, with the action fixed by the
 * constructor used. Kind 1 forwards the cues to a player listener's onCues. Kind 0 only casts its
 * input to MediaState and calls getClass, so a null input throws NullPointerException.
 */
package app.media;

import androidx.media3.common.Player.Listener;
import androidx.media3.common.util.ListenerSet.Event;

import com.google.common.collect.ImmutableList;

import java.util.List;

public final class CueDispatch implements Event {
    public final int kind;
    public final List cues;

    public CueDispatch(PlaybackSnapshot origin, List cues) {
        this.kind = 0;
        this.cues = cues;
    }

    public CueDispatch(ImmutableList cues) {
        this.kind = 1;
        this.cues = cues;
    }

    @SuppressWarnings("deprecation")
    @Override
    public final void invoke(Object input) {
        switch (this.kind) {
            case 0: {
                ((MediaState) input).getClass();
                return;
            }
            default: {
                ((Listener) input).onCues(this.cues);
                return;
            }
        }
    }
}
