package logging;

import android.util.Log;

/**
 * Debug log of a message followed by an int value.
 */
public final class LogUtils {
    /**
     * Not instantiable; the class only has static helpers.
     */
    private LogUtils() {
    }

    public static void logValue(int value, String message, String tag) {
        // The value follows the message with no separator: message "count=" and value 5 log
        // "count=5".
        Log.d(tag, message + value);
    }
}
