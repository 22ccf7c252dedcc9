package host;

/**
 * The state androidx.lifecycle.DeferredFactory kind 1 makes for its host.
 */
public final class HostState {
    public final Host host;

    /**
     * The host is stored as given. Null is not checked.
     */
    public HostState(Host host) {
        this.host = host;
    }
}
