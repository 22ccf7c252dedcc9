package app.media;

import androidx.media3.common.util.ListenerSet;

/**
 * A listener event selected by kind (18: the first frame was rendered); the state listener only
 * checks it is there.
 */
public final class ListenerAction implements ListenerSet.Event {
    public final int kind;

    public ListenerAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final void invoke(Object listener) {
        // This is only a null check, so a null listener throws NullPointerException. No listener
        // method is called.
        listener.getClass();
    }
}
