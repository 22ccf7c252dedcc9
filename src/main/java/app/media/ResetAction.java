/*
 * Acts on a MediaState delivered through a listener set, with the action chosen by a
 * constructor-set kind. Only kind 24 changes state, setting loadErrorType to 1. Every other kind
 * just returns for a non-null state. The five-argument constructor always yields kind 24, and
 * DeferredRunner builds kind 22 for the event it sends before releasing listeners.
 */
package app.media;

import java.io.IOException;

import androidx.media3.common.util.ListenerSet.Event;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;

public final class ResetAction implements Event {
    /**
     * Any int is accepted. Values outside 0 to 28 reach the default branch, which acts like the
     * other no-op kinds.
     */
    public final int kind;

    public ResetAction(int kind) {
        this.kind = kind;
    }

    /**
     * Only kind 24 is recorded here. The snapshot, load info, media data, exception and cancel
     * flag have no effect on what invoke later does.
     */
    public ResetAction(PlaybackSnapshot origin, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException error, boolean wasCanceled) {
        this.kind = 24;
    }

    @Override
    public final void invoke(Object input) {
        int kind = this.kind;
        // The cast runs before the switch, so a non-MediaState input throws ClassCastException
        // whatever the kind. A null input passes the cast and is rejected inside each case.
        MediaState arg = (MediaState) input;
        switch (kind) {
            case 0: {
                // throw null raises a NullPointerException. So for a null state every case throws,
                // and for a non-null state this case has no effect.
                if (arg != null) {
                    return;
                }
                throw null;
            }
            case 1: {
                if (arg != null) {
                    return;
                }
                throw null;
            }
            case 2: {
                if (arg != null) {
                    return;
                }
                throw null;
            }
            case 3: {
                if (arg != null) {
                    return;
                }
                throw null;
            }
            case 4: {
                if (arg != null) {
                    return;
                }
                throw null;
            }
            case 5: {
                if (arg != null) {
                    return;
                }
                throw null;
            }
            case 6: {
                if (arg != null) {
                    return;
                }
                throw null;
            }
            case 7: {
                if (arg != null) {
                    return;
                }
                throw null;
            }
            case 8: {
                if (arg != null) {
                    return;
                }
                throw null;
            }
            case 9: {
                if (arg != null) {
                    return;
                }
                throw null;
            }
            case 10: {
                if (arg != null) {
                    return;
                }
                throw null;
            }
            case 11: {
                if (arg != null) {
                    return;
                }
                throw null;
            }
            case 12: {
                if (arg != null) {
                    return;
                }
                throw null;
            }
            case 13: {
                if (arg != null) {
                    return;
                }
                throw null;
            }
            case 14: {
                if (arg != null) {
                    return;
                }
                throw null;
            }
            case 15: {
                if (arg != null) {
                    return;
                }
                throw null;
            }
            case 16: {
                if (arg != null) {
                    return;
                }
                throw null;
            }
            case 17: {
                if (arg != null) {
                    return;
                }
                throw null;
            }
            case 18: {
                if (arg != null) {
                    return;
                }
                throw null;
            }
            case 19: {
                if (arg != null) {
                    return;
                }
                throw null;
            }
            case 20: {
                if (arg != null) {
                    return;
                }
                throw null;
            }
            case 21: {
                if (arg != null) {
                    return;
                }
                throw null;
            }
            case 22: {
                if (arg != null) {
                    return;
                }
                throw null;
            }
            case 23: {
                if (arg != null) {
                    return;
                }
                throw null;
            }
            case 24: {
                if (arg != null) {
                    // This is the one case that writes to the state. A second dispatch simply
                    // stores 1 again.
                    arg.loadErrorType = 1;
                    return;
                }
                throw null;
            }
            case 25: {
                if (arg != null) {
                    return;
                }
                throw null;
            }
            case 26: {
                if (arg != null) {
                    return;
                }
                throw null;
            }
            case 27: {
                if (arg != null) {
                    return;
                }
                throw null;
            }
            case 28: {
                if (arg != null) {
                    return;
                }
                throw null;
            }
            default: {
                // Unlisted kinds, such as negative values, behave like the no-op cases: they
                // return for a non-null state and throw NullPointerException for null.
                if (arg != null) {
                    return;
                }
                throw null;
            }
        }
    }
}
