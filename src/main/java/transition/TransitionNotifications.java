package transition;

/**
 * The notifications a transition sends.
 */
public final class TransitionNotifications {
    /**
     * A single shared instance, so listeners can compare it by identity.
     */
    public static final TransitionNotification ON_END = new TransitionNotification() {
    };

    private TransitionNotifications() {
    }
}
