package app.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.util.Log
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.ColorUtils
import androidx.datastore.preferences.protobuf.k1_2

import app.audio.FocusHolder
import app.common.HandlerWrapper
import app.common.StringUtils
import app.media.IntDispatch
import app.media.ResetAction
import app.progress.ProgressHolder
import app.scanner.ScanAdapter
import app.scanner.ScanItem
import app.tasks.QueuedTask

import com.google.android.material.sidesheet.SideSheetBehavior
import com.ralravio.datarecovery.azt.presentation.phoneCleaner.CleanJunksActivity
import com.ralravio.datarecovery.azt.presentation.quadavik.QuadaVikActivity

/**
 * Each value of type selects a branch in run(), and target must be the class that branch casts it
 * to, or run() throws ClassCastException. Any type outside 0 to 5 falls through to the ScanAdapter
 * branch.
 */
class DispatchRunnable(val arg: Int, val type: Int, val target: Any) : Runnable {
    /**
     * This constructor always sets type 6, so run() treats target as a ScanAdapter; flag is never
     * read.
     */
    constructor(target: ScanAdapter, arg: Int, flag: Boolean) : this(arg, 6, target)

    override fun run() {
        when (type) {
            0 -> {
                val host = (target as ScanHolder).host
                val text = StringUtils.label
                val queue = host.core.eventQueue
                val task = IntDispatch(arg, 3)
                // the queue may only be touched from its handler's thread
                k1_2.u(Looper.myLooper() == (queue.executor as HandlerWrapper).handler.looper)
                // pendingCount is raised before the task is posted, on the same thread the check
                // above demands.
                queue.pendingCount++
                queue.post(QueuedTask(21, queue, task))
                val state = queue.state as Int?
                queue.update(arg)
            }
            1 -> {
                val behavior = target as SideSheetBehavior<View>
                val view = behavior.p.get()
                // The view is weakly held and may already be collected; in that case nothing is
                // done.
                if (view != null) {
                    behavior.z(view, false, arg)
                }
            }
            2 -> (target as ProgressHolder).handle(arg)
            3 -> (target as FocusHolder).listener.onAudioFocusChange(arg)
            4 -> {
                val activity = target as CleanJunksActivity
                val binding = activity.binding
                val log = activity.TAG
                // Mended: this drew on binding.panel (the residual card); the caller posts it to the
                // circle_set view (binding.content), a child of the root ConstraintLayout.
                val layoutParams = binding.content.layoutParams as ConstraintLayout.LayoutParams
                // 120 dp is converted to pixels, e.g. 120 * 2.0 density gives a 240 px bottom
                // margin.
                layoutParams.bottomMargin = (120 * activity.resources.displayMetrics.density).toInt()
                activity.binding.content.layoutParams = layoutParams
                val width = activity.binding.content.width
                val height = activity.binding.content.height
                Log.d(log, "updateCircleBackground() | width=$width | height=$height")
                // Before the first layout pass the panel measures 0 by 0, and Bitmap.createBitmap
                // throws on a zero size, so drawing stops here.
                if (width <= 0 || height <= 0) {
                    Log.w(log, "updateCircleBackground() → width or height is 0, skipping draw")
                    return
                }
                val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                val color = ColorUtils.setAlphaComponent(arg, 80)
                val paint = Paint(1).apply {
                    this.color = color
                    style = Paint.Style.FILL
                }
                val phtColor = Paint(1).apply {
                    this.color = Color.WHITE
                    style = Paint.Style.STROKE
                    strokeWidth = 5f * activity.resources.displayMetrics.density
                    setShadowLayer(12f, 0f, -5f, Color.parseColor("#33000000"))
                }
                // Software layering is set because the white stroke uses setShadowLayer.
                activity.binding.content.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                val strokeWidth = phtColor.strokeWidth
                // The oval is inset by the stroke width on every side so the full stroke stays
                // inside the bitmap. At density 2 the stroke is 10 px, so a 300 by 300 panel gets
                // an oval from 10 to 290.
                val f = RectF(strokeWidth, strokeWidth, width.toFloat() - strokeWidth, height.toFloat() - strokeWidth)
                // An arc from 0 to 180 degrees with useCenter true fills only the lower half of
                // the oval with the tinted color; the white outline drawn next covers the whole
                // oval.
                canvas.drawArc(f, 0.0f, 180.0f, true, paint)
                canvas.drawOval(f, phtColor)
                val drawable = BitmapDrawable(activity.resources, bitmap)
                drawable.isAntiAlias = true
                activity.binding.content.background = drawable
                activity.binding.content.elevation = 20.0f
                Log.d(log, "updateCircleBackground() → circle drawn successfully")
            }
            5 -> {
                val activity = target as QuadaVikActivity
                val companion = QuadaVikActivity.Companion
                activity.binding.viewPager.setCurrentItem(arg)
            }
            else -> {
                val adapter = target as ScanAdapter
                val sZPresenter = adapter.presenter
                // adapter.items[arg] throws if arg is outside the list.
                val itemValue = ((adapter.items[arg].data) as ScanItem).value
                sZPresenter.send(sZPresenter.current(), 1033, ResetAction(9))
            }
        }
    }
}
