package app.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.media.AudioManager
import android.os.Looper
import android.util.Log
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.ColorUtils
import androidx.media3.common.util.Assertions

import app.dispatch.TaskRunnable
import app.media.AnalyticsCollector
import app.media.IntDispatch
import app.media.ResetAction

import com.google.android.material.sidesheet.SideSheetBehavior
import com.ralravio.datarecovery.azt.presentation.phoneCleaner.CleanJunksActivity
import com.ralravio.datarecovery.azt.presentation.quadavik.QuadaVikActivity
import state.BackgroundStateHandler
import util.HandlerWrapper

/**
 * Each value of type selects a branch in run(), and target must be the class that branch casts it
 * to, or run() throws ClassCastException. Any type outside 0 to 5 falls through to the
 * AnalyticsCollector branch.
 */
class DispatchRunnable(val arg: Int, val type: Int, val target: Any) : Runnable {
    /**
     * This constructor always sets type 6, so run() treats target as an AnalyticsCollector; flag is
     * never read.
     */
    constructor(target: AnalyticsCollector, arg: Int, flag: Boolean) : this(arg, 6, target)

    override fun run() {
        when (type) {
            0 -> {
                // media3's background state handler (host.core.eventQueue) is newer than the 1.4.1
                // this build uses; the app's copy of it is state.BackgroundStateHandler, whose background
                // update is TaskRunnable kind 21.
                val queue = target as BackgroundStateHandler
                val task = IntDispatch(arg, 3)
                val executor = queue.callbackHandler as HandlerWrapper
                // the queue may only be touched from its handler's thread
                Assertions.checkState(Looper.myLooper() == executor.handler.looper)
                // Not kept: the copy has no pending count, background handler nor placeholder
                // update(arg), so the update is posted on its callback handler.
                executor.post(TaskRunnable(21, queue, task))
                val state = queue.state as Int?
            }
            1 -> {
                val behavior = target as SideSheetBehavior<View>
                // The weakly held view and startSettling are private to SideSheetBehavior: its
                // public setState settles the view to arg (or, once the view is collected, only
                // records the state).
                behavior.state = arg
            }
            // media3's focus manager and focus-request compat are not public: the target is the
            // focus listener they hand the change to.
            2 -> (target as AudioManager.OnAudioFocusChangeListener).onAudioFocusChange(arg)
            3 -> (target as AudioManager.OnAudioFocusChangeListener).onAudioFocusChange(arg)
            4 -> {
                val activity = target as CleanJunksActivity
                val binding = activity.binding
                val log = activity.TAG
                // Drawn on the circle_set view (binding.content), which the caller posts it to.
                val layoutParams = binding.circleSet.layoutParams as ConstraintLayout.LayoutParams
                // 120 dp is converted to pixels, e.g. 120 * 2.0 density gives a 240 px bottom
                // margin.
                layoutParams.bottomMargin = (120 * activity.resources.displayMetrics.density).toInt()
                activity.binding.circleSet.layoutParams = layoutParams
                val width = activity.binding.circleSet.width
                val height = activity.binding.circleSet.height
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
                val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                    this.color = color
                    style = Paint.Style.FILL
                }
                val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                    this.color = Color.WHITE
                    style = Paint.Style.STROKE
                    strokeWidth = 5f * activity.resources.displayMetrics.density
                    setShadowLayer(12f, 0f, -5f, Color.parseColor("#33000000"))
                }
                // Software layering is set because the white stroke uses setShadowLayer.
                activity.binding.circleSet.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                val strokeWidth = strokePaint.strokeWidth
                // The oval is inset by the stroke width on every side so the full stroke stays
                // inside the bitmap. At density 2 the stroke is 10 px, so a 300 by 300 panel gets
                // an oval from 10 to 290.
                val oval = RectF(strokeWidth, strokeWidth, width.toFloat() - strokeWidth, height.toFloat() - strokeWidth)
                // An arc from 0 to 180 degrees with useCenter true fills only the lower half of
                // the oval with the tinted color; the white outline drawn next covers the whole
                // oval.
                canvas.drawArc(oval, 0.0f, 180.0f, true, paint)
                canvas.drawOval(oval, strokePaint)
                val drawable = BitmapDrawable(activity.resources, bitmap)
                drawable.setAntiAlias(true)
                activity.binding.circleSet.background = drawable
                activity.binding.circleSet.elevation = 20.0f
                Log.d(log, "updateCircleBackground() → circle drawn successfully")
            }
            5 -> {
                val activity = target as QuadaVikActivity
                val companion = QuadaVikActivity.Companion
                activity.binding.viewPager.setCurrentItem(arg)
            }
            else -> {
                // The player internals that held the collector and the renderers are not public:
                // the target is the collector; the renderer at arg is not read.
                val collector = target as AnalyticsCollector
                collector.sendEvent(collector.currentPeriodEventTime(), 1033, ResetAction(9))
            }
        }
    }
}
