/*
 * Draws four concentric arcs that share one start angle. A solid track and an inset dashed line
 * span the full 270-degree sweep. Over them, a solid progress arc and an inset dashed line cover
 * progress/total of that sweep. onMeasure stores the spec sizes and, for a wrap_content height,
 * derives the height from the width. The setters store new values and request a redraw.
 */
package tech.prirelix.global.presentation.ui.widget

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import app.ui.util.ColorUtils
import app.ui.util.dpToPxFloat
import app.view.util.drawCircularArc
import app.view.util.setViewHeight
import tech.prirelix.global.R
import topup.amount.GooglePayPredicate
import kotlin.math.max
import kotlin.math.min

/**
 * Draws the progress towards a limit as an arc.
 */
class LimitProgressView(
        context: Context,
        attrs: AttributeSet?
) : View(context, attrs, 0) {
    private val progressPaint: Paint
    private val progressDashPaint: Paint
    private val trackPaint: Paint
    private val totalDashPaint: Paint
    private var progress: Int = 0
    private var total: Int = 0
    /**
     * Spec sizes stored by onMeasure; onDraw reads these instead of width and height.
     */
    private var viewHeight: Int = 0
    private var viewWidth: Int = 0
    /**
     * One RectF shared by all four arc draws.
     */
    private val arcBounds = RectF()

    init {
        // Index 1 of GooglePayPredicate.lpvAttrs is the total (default 1) and index 0 the progress
        // (default 0).
        val typedArray = context.theme.obtainStyledAttributes(attrs, GooglePayPredicate.lpvAttrs, 0, 0)
        total = typedArray.getInteger(1, 1)
        progress = typedArray.getInteger(0, 0)

        // Progress is clamped here and again when drawn. setProgress stores its value as given.
        if (progress > total) {
            progress = total
        }

        val primaryColour = ColorUtils.resolveColor(context, R.attr.colorPrimary)
        val trackColor = ColorUtils.resolveColor(context, R.attr.colorOnBackground3)
        val progressDashColor = ColorUtils.resolveColor(context, R.attr.colorOnBackground2)
        val totalDashColor = ColorUtils.resolveColor(context, R.attr.colorOnBackground3)
        val arcStrokeWidth = 10.dpToPxFloat()

        typedArray.recycle()
        progressPaint = Paint().apply {
            color = primaryColour
            isAntiAlias = true
            strokeCap = Paint.Cap.ROUND
            style = Paint.Style.STROKE
            strokeWidth = arcStrokeWidth
        }

        trackPaint = Paint().apply {
            color = trackColor
            isAntiAlias = true
            strokeCap = Paint.Cap.ROUND
            style = Paint.Style.STROKE
            strokeWidth = arcStrokeWidth
        }

        progressDashPaint = Paint().apply {
            color = progressDashColor
            pathEffect = DashPathEffect(floatArrayOf(dashOnLength, dashOffLength), 0f)
            style = Paint.Style.STROKE
            strokeWidth = dashStrokeWidth
        }

        totalDashPaint = Paint().apply {
            color = totalDashColor
            pathEffect = DashPathEffect(floatArrayOf(dashOnLength, dashOffLength), 0f)
            style = Paint.Style.STROKE
            strokeWidth = dashStrokeWidth
        }
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        canvas?.apply {
            val maxCircularArcLength = 270.0
            // start = 270 - 270 / 2 = 135, so the sweep is centred on 270.
            val startAngle = 270.0 - (maxCircularArcLength / 2)
            // The diameter is limited by the width or by 1.2 times the height, whichever is
            // smaller, then scaled by 0.9; e.g. 300x250px gives min(300, 300) * 0.9 = 270.
            val maxDiameter = min(viewHeight * 1.2f, viewWidth.toFloat()) * 0.9f
            // inset the dotted lines
            val insetPercent = 0.85f
            // E.g. 270 * 0.85 = 229.5 for the dashed arcs.
            val insetTotalDiameter = maxDiameter * insetPercent

            // Equals half the view width and does not depend on maxDiameter.
            val totalArcRadius = viewWidth / 2.0f
            // position the arc's optical centre at 40% of the max diameter, measured from the bottom
            val totalArcDiameter = maxDiameter
            val totalArcOpticalCentre = 0.4f
            // E.g. height 250 and diameter 270 give 250 - 0.4 * 270 = 142.
            val centreY = viewHeight - totalArcOpticalCentre * totalArcDiameter

            // Degrees per unit of progress; e.g. total 4 gives 67.5, so progress 3 sweeps 202.5.
            val angleLen = maxCircularArcLength / total
            // The track is drawn first and the progress arcs after it, so progress paints over the
            // track.
            drawCircularArc(startAngle, angleLen * total, totalArcRadius, centreY, totalArcDiameter, trackPaint, arcBounds)
            drawCircularArc(startAngle, angleLen * total, totalArcRadius, centreY, insetTotalDiameter, totalDashPaint, arcBounds)
            // min keeps the sweep within the full arc even when setProgress stored a larger value;
            // a negative progress passes through unchanged.
            drawCircularArc(startAngle, angleLen * min(progress, total), totalArcRadius, centreY, totalArcDiameter, progressPaint, arcBounds)
            drawCircularArc(startAngle, angleLen * min(progress, total), totalArcRadius, centreY, insetTotalDiameter, progressDashPaint, arcBounds)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        viewHeight = MeasureSpec.getSize(heightMeasureSpec)
        viewWidth = MeasureSpec.getSize(widthMeasureSpec)

        if (layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            // derive the height from the width
            val correctedHeight = (viewWidth / 1.2f).toInt()
            setViewHeight(correctedHeight)
        }
    }

    fun setProgress(progress: Int) {
        // The view is redrawn with the new value.
        this.progress = progress
        invalidate()
    }

    fun setTotalProgress(total: Int) {
        // Values below 1 become 1, so the per-unit angle in onDraw is never a division by zero
        // through this setter.
        this.total = max(total, 1)
        invalidate()
    }

    companion object {
        private val dashStrokeWidth = 5.dpToPxFloat()
        private val dashOnLength =
                1.5f * Resources.getSystem().displayMetrics.density
        private val dashOffLength = 12.dpToPxFloat()
    }
}
