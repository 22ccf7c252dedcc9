package work;

import java.util.concurrent.Executor;

/**
 * The network-type observer of InstallStatusReceiver's default kind: its executor runs the
 * network-type update off the receiver.
 */
public final class BackgroundDispatcher {
    /**
     * Fixed at construction. The network-type update runs on this executor rather than on the
     * receiver.
     */
    public final Executor executor;

    public BackgroundDispatcher(Executor executor) {
        this.executor = executor;
    }
}
