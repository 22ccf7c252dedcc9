package recreate;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * The handler and the platform members an activity is relaunched through; the members are
 * looked up once and stay null where the platform has none.
 */
public final class ActivityRecreator {
    /**
     * Bound to the main looper, so posted work runs on the UI thread whatever thread posts it.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static Method relaunchMethod;
    /**
     * One stop method takes three parameters and the other two. Either may be null, so check
     * before invoking.
     */
    public static Method performStopActivity3Params;
    public static Method performStopActivity2Params;
    public static Field tokenField;
    public static Field mainThreadField;

    private ActivityRecreator() {
    }
}
