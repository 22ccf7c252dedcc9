package updates;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The in-app update's install-state listeners, as InstallStatusReceiver (kind 3) reads them: its
 * log `a` and its listener set `d`.
 */
public final class InstallListenerRegistry {
    public final UpdateLog a = new UpdateLog();
    public final Set<Object> d = new LinkedHashSet<>();
}
