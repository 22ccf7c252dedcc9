package updates;

import android.util.Log;

import java.util.Locale;

/**
 * Debug log of the in-app update's install states.
 */
public final class UpdateLog {
    public final void debug(String format, Object... args) {
        // Locale.US keeps numbers in ASCII digits whatever the device language.
        Log.d("AppUpdate", String.format(Locale.US, format, args));
    }
}
