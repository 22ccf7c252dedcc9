package updates;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The in-app update's install-state listeners, as InstallStatusReceiver (kind 3) reads them: its
 * log and its listener set.
 */
public final class InstallListenerRegistry {
    public final UpdateLog log = new UpdateLog();
    /**
     * A linked set keeps listeners in the order they were added and drops duplicates.
     */
    public final Set<Object> listeners = new LinkedHashSet<>();
}
