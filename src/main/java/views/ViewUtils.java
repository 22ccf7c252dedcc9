package views;

import android.view.View;

/**
 * Visibility helpers: show makes a view VISIBLE, hide makes it GONE.
 */
public final class ViewUtils {
    private ViewUtils() {
    }

    public static void show(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static void hide(View view) {
        view.setVisibility(View.GONE);
    }
}
