package helpers;

import android.app.Activity;

/**
 * Helper the home screen creates with itself; it holds the activity and does no work of its own.
 */
public final class LifecycleHelper {
    /**
     * The activity is kept for the helper's life. Nothing here releases it.
     */
    public final Activity activity;

    public LifecycleHelper(Activity activity) {
        this.activity = activity;
    }
}
