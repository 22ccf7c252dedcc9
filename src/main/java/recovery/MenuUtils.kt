package recovery

import android.content.Context
import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu

/** Shows the menu resource menuRes as a popup at anchorView; a tapped item goes to onItemClick. */
fun createMenu(context: Context, anchorView: View, menuRes: Int, onItemClick: (MenuItem) -> Unit) {
    val popup = PopupMenu(context, anchorView)
    popup.menuInflater.inflate(menuRes, popup.menu)
    popup.setOnMenuItemClickListener { item ->
        onItemClick(item)
        // Returning true tells PopupMenu the click was handled.
        true
    }
    popup.show()
}
