package transition;

/**
 * Seeks a transition: its current play time and what to run when it is reset to its start.
 */
public final class SeekController {
    public final TransitionGroup transition;
    /**
     * Starts at -1, before any play time has been set.
     */
    public long currentPlayTime = -1L;
    public Runnable resetToStart;

    public SeekController(TransitionGroup transition) {
        this.transition = transition;
    }
}
