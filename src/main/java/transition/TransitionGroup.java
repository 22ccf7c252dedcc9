/*
 * A transition node that holds child transitions and animators, a total duration and a seekable
 * current play time, which stays at -1 until it is set.
 */
package transition;

import java.util.ArrayList;

/**
 * A set of transitions played together, seekable by play time.
 */
public class TransitionGroup extends TransitionNode {
    public long totalDuration;
    public long currentPlayTime = -1L;
    public final ArrayList transitions = new ArrayList();
    public final ArrayList animators = new ArrayList();

    /**
     * Casts the stored child; an index outside the list throws IndexOutOfBoundsException.
     */
    public TransitionNode getTransitionAt(int index) {
        return (TransitionNode) this.transitions.get(index);
    }

    public void setCurrentPlayTime(long playTime, long lastPlayTime) {
        this.currentPlayTime = playTime;
    }
}
