package sheet;

/**
 * Keeps a side sheet settling towards its target state, one frame at a time.
 */
public final class SettlingTracker {
    public boolean posted;
    public int targetState;
    public final Object behavior;

    public SettlingTracker(Object behavior) {
        this.behavior = behavior;
    }

    /**
     * Stores the target and marks a step as posted. Calling it again replaces the target.
     */
    public void continueSettlingToState(int state) {
        this.targetState = state;
        this.posted = true;
    }
}
