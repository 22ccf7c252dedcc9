package animations

import android.content.Context
import android.view.View
import android.view.animation.AnimationUtils
import com.ralravio.datarecovery.azt.R

/**
 * Shows the view and slides it in from the bottom after delayMs.
 */
fun View.slideIn(delayMs: Long, context: Context) {
    val animation = AnimationUtils.loadAnimation(context, R.anim.slide_in_bottom)
    // startOffset delays only the motion. Visibility changes at once below.
    animation.startOffset = delayMs
    visibility = View.VISIBLE
    startAnimation(animation)
}
