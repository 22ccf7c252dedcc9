package jobs;

import android.content.Intent;

/**
 * Handles an intent.
 */
public interface IntentProcessor {
    /**
     * Each call handles one intent.
     */
    void process(Intent intent);
}
