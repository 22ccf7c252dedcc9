package views;

import android.view.View;

/**
 * Visibility helpers.
 */
public final class ViewUtils {
    private ViewUtils() {
    }

    /** A list stays hidden until its first rows arrive. */
    public static void prepareList(View view) {
        view.setVisibility(View.GONE);
    }

    /** The empty text stays hidden until the first rows arrive. */
    public static void prepareEmptyView(View view) {
        view.setVisibility(View.GONE);
    }

    public static void show(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static void hide(View view) {
        view.setVisibility(View.GONE);
    }
}
