package views;

import android.view.View;

/**
 * Visibility helpers: show makes a view VISIBLE, hide makes it GONE; a recovered-files tab's list
 * and empty text stay hidden (prepareList, prepareEmptyView) until its first rows arrive.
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

    /**
     * Same effect as hide: GONE takes no layout space until the list is shown.
     */
    public static void prepareList(View view) {
        view.setVisibility(View.GONE);
    }

    /**
     * GONE rather than INVISIBLE, so the empty text leaves no gap while rows are pending.
     */
    public static void prepareEmptyView(View view) {
        view.setVisibility(View.GONE);
    }
}
