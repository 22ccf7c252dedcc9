package extensions

import android.view.View

/** Hides the view and frees its space (GONE). */
fun View.gone() {
    // GONE, unlike INVISIBLE, takes the view out of layout, so its siblings move into its space.
    visibility = View.GONE
}

/** Shows the view (VISIBLE). */
fun View.visible() {
    visibility = View.VISIBLE
}
