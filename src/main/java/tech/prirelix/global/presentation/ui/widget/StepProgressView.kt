/*
 * Draws a ring-shaped step indicator whose step count and progress come from XML attributes. Two
 * stroke paints share one width and differ only in colour. onDraw uses the size stored by
 * onMeasure and draws either one continuous arc split into done and remaining parts, or separate
 * segments with gaps between them.
 */
package tech.prirelix.global.presentation.ui.widget

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import app.ui.util.ColorUtils.resolveColor
import app.ui.widget.Dimen3Provider
import app.view.util.drawCircularArc
import app.view.util.setViewHeight
import kotlin.math.max
import kotlin.math.min
import tech.prirelix.global.R

class StepProgressView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private val thickness: Number by lazy(Dimen3Provider)

    private val activePaint: Paint
    private val inactivePaint: Paint
    private val arcBounds: RectF = RectF()

    var viewHeight: Int = 0
        private set

    var viewWidth: Int = 0
        private set

    private var totalSteps: Int = 0
    private var progress: Int = 0

    init {
        val array: TypedArray =
            context.theme.obtainStyledAttributes(attrs, R.styleable.spvProgressStyleable, 0, 0)
        // Defaults to 1 step and 0 progress when the attributes are absent, and progress is then
        // capped at the step count.
        totalSteps = array.getInteger(R.styleable.spvProgressStyleable_spvTotalSteps, 1)
        progress = array.getInteger(R.styleable.spvProgressStyleable_spvProgress, 0)
        progress = progress.coerceAtMost(totalSteps)
        val colorActive: Int = resolveColor(context, R.attr.colorOnSurface2)
        val colorInactive: Int = resolveColor(context, R.attr.colorDisabled)
        // The array is recycled only after every attribute is read, while the colours come from
        // theme attributes rather than from the array.
        array.recycle()

        activePaint = Paint().apply {
            color = colorActive
            isAntiAlias = true
            strokeCap = Paint.Cap.ROUND
            style = Paint.Style.STROKE
            strokeWidth = thickness.toFloat()
        }

        inactivePaint = Paint().apply {
            color = colorInactive
            isAntiAlias = true
            strokeCap = Paint.Cap.ROUND
            style = Paint.Style.STROKE
            strokeWidth = thickness.toFloat()
        }
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        if (canvas != null) {
            val arcRadius = min(viewHeight.toFloat(), viewWidth.toFloat()) * .9f
            val viewCenterX = viewWidth.toFloat() / 2.0f
            val viewCenterY = viewHeight.toFloat() / 2.0f

            // Gap in degrees between segments; it shrinks as the number of steps grows
            val inactive = if (totalSteps > 1) {
                // Example: 4 steps give (0.1525 - 0.03) * 180 = 22.05 degrees, while a single step
                // gets no gap.
                max(
                    (.1525 - totalSteps.toDouble() * .0075),
                    0.0
                ) * 180
            } else 0.0

            // The gap drops below 5 degrees from 17 steps on (0.025 * 180 = 4.5), and it is 0 for
            // one step, so these cases draw one continuous arc instead of segments.
            if (inactive < 5f) {

                // Example: progress 5 of 20 gives 90 degrees, so the active arc starts at 90 and
                // sweeps 90, and the inactive arc starts at 180 and sweeps the remaining 270.
                val angleForProgress = progress * 360.0 / totalSteps

                // Draw inactive part
                canvas.drawCircularArc(
                    90.0 + angleForProgress,
                    360 - angleForProgress,
                    viewCenterX,
                    viewCenterY,
                    arcRadius,
                    inactivePaint,
                    arcBounds
                )

                // Draw active part
                canvas.drawCircularArc(
                    90.0,
                    angleForProgress,
                    viewCenterX,
                    viewCenterY,
                    arcRadius,
                    activePaint,
                    arcBounds
                )
                return
            }

            // Each segment gets an equal share of what the gaps leave: 4 steps give (360 - 88.2) /
            // 4 = 67.95 degrees, and startAngle 56.025 centres the first segment on 90 degrees.
            val inactivePart = (360 - totalSteps * inactive) / totalSteps
            val startAngle = 90 - inactivePart / 2.0f

            // Segment i starts one segment plus one gap after the previous one, and the first
            // progress segments take the active paint, so progress 2 of 4 fills segments 0 and 1.
            for (i in 0 until totalSteps) {

                // Draw one segment
                canvas.drawCircularArc(
                    (inactivePart + inactive) * i + startAngle,
                    inactivePart,
                    viewCenterX,
                    viewCenterY,
                    arcRadius,
                    if (i + 1 <= progress) activePaint else inactivePaint,
                    arcBounds
                )
            }
        }
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        viewHeight = MeasureSpec.getSize(heightMeasureSpec)
        viewWidth = MeasureSpec.getSize(widthMeasureSpec)
        // Only a wrap_content height is replaced, with the measured width, so the ring gets a
        // square area; other heights stay as measured.
        if (layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            setViewHeight((viewWidth / 1f).toInt())
        }
    }

    fun setProgress(progress: Int) {
        this.progress = progress
    }

    fun setTotalProgress(totalProgress: Int) {
        // Values below 1 become 1, which keeps the divisions by totalSteps in onDraw away from
        // zero.
        this.totalSteps = totalProgress.coerceAtLeast(1)
    }
}
