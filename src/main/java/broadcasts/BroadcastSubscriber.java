package broadcasts;

/**
 * Told of each broadcast of InstallStatusReceiver kind 2.
 */
public interface BroadcastSubscriber {
    /**
     * Takes no arguments; the subscriber reads any broadcast data it needs itself.
     */
    void onBroadcast();
}
