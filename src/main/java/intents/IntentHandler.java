package intents;

import android.content.Intent;

/**
 * Receives the intents of InstallStatusReceiver kind 1.
 */
public interface IntentHandler {
    /**
     * The received intent is passed as it is.
     */
    void handleIntent(Intent intent);
}
