package endicon;

/**
 * The clear-text end icon of a text field; it is shown or hidden with an animation.
 */
public final class ClearTextEndIcon {
    /**
     * This holds the last value passed to animateIcon.
     */
    public boolean shown;

    public void animateIcon(boolean show) {
        this.shown = show;
    }
}
