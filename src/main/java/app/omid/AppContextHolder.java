/*
 * Singleton with one mutable public Context field, null until assigned.
 */
package app.omid;

import android.content.Context;

public final class AppContextHolder {
    public static final AppContextHolder INSTANCE = new AppContextHolder();
    public Context context;
}
