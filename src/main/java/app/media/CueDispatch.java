package app.media;

import collect.ImmutableList;

import common.PlayerListener;

import java.util.List;

import util.ListenerEvent;

/**
 * Kind 0 only null-checks a MediaState; kind 1 forwards the cue list to a PlayerListener.
 */
public final class CueDispatch implements ListenerEvent {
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

    @Override
    public final void invoke(Object input) {
        switch (this.kind) {
            case 0: {
                ((MediaState) input).getClass();
                return;
            }
            default: {
                ((PlayerListener) input).onCues(this.cues);
                return;
            }
        }
    }
}
