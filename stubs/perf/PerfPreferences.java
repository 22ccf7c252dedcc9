// Stand-in for firebase-perf's DeviceCacheManager (Firebase is not served): its shared preferences.
package perf;

import android.content.SharedPreferences;

public final class PerfPreferences {
    public SharedPreferences preferences;
}
