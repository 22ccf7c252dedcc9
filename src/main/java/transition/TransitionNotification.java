package transition;

/**
 * What a transition tells its listeners.
 */
public interface TransitionNotification {
}
