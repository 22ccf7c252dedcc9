package transition;

/**
 * Ends a seek when its spring animation ends.
 */
public final class SeekEndListener {
    /**
     * Fixed at construction: the controller whose seek this ends.
     */
    public final SeekController controller;

    public SeekEndListener(SeekController controller) {
        this.controller = controller;
    }
}
