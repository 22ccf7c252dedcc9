package transition;

import java.util.ArrayList;

/**
 * A transition in a tree of transitions; it tells its notifications to its listeners.
 */
public class TransitionNode {
    public TransitionNode parent;
    public final ArrayList notified = new ArrayList();

    /**
     * Each call appends, so repeated notifications are all kept. The source and the direction are
     * not recorded.
     */
    public void notifyListeners(TransitionNode source, TransitionNotification notification, boolean isReversed) {
        this.notified.add(notification);
    }
}
