/*
 * Draws a row of equal rounded bars separated by fixed gaps. The first progress bars use the
 * active colour and the rest use the inactive colour. Counts and colours come from XML attributes
 * at construction. Each of the two setters can change a count later, and both request a redraw.
 */
package tech.prirelix.global.presentation.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import app.ui.util.ColorUtils
import app.ui.util.dpToPx
import tech.prirelix.global.R
import topup.amount.GooglePayPredicate

class ActivityBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : View(context, attrs) {
    private var total: Int = 0
    private var progress: Int = 0
    private var activeColor: Int = 0
    private var inactiveColor: Int = 0
    private val activePaint: Paint
    private val inactivePaint: Paint
    private var spacing: Float = 0.toFloat()
    private var cornerRadius: Float = 0.toFloat()

    init {
        // Attributes are read by position in the GooglePayPredicate.rewardsActivityBarAttrs array:
        // index 3 is the bar count, 0 the progress, and 1 and 2 the active and inactive colours,
        // which fall back to theme colours.
        val typedArray = context.theme.obtainStyledAttributes(attrs, GooglePayPredicate.rewardsActivityBarAttrs, 0, 0)
        total = typedArray.getInteger(3, 0)
        progress = typedArray.getInteger(0, 0)
        activeColor = typedArray.getColor(1, ColorUtils.resolveColor(context, R.attr.colorPrimary))
        inactiveColor = typedArray.getColor(2, ColorUtils.resolveColor(context, R.attr.colorOnBackground3))
        typedArray.recycle()

        activePaint = Paint().apply {
            color = activeColor
            strokeCap = Paint.Cap.ROUND
            style = Paint.Style.FILL
        }

        inactivePaint = Paint().apply {
            color = inactiveColor
            strokeCap = Paint.Cap.ROUND
            style = Paint.Style.FILL
        }

        spacing = 8.dpToPx().toFloat()
        cornerRadius = 4.dpToPx().toFloat()
    }

    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // With no bars there is nothing to divide the width by, so drawing stops here.
        if (total == 0) return

        // The width left after the gaps and horizontal padding is split evenly; e.g. width 200px,
        // spacing 16px, total 3 gives (200 - 32) / 3 = 56px per bar.
        val barWidth = (width - (spacing * (total - 1)) - paddingStart - paddingEnd) / total

        var left = paddingStart.toFloat()
        for (i in 1..total) {
            // Bars numbered up to progress get the active paint, so a progress at or above total
            // colours every bar.
            canvas.drawRoundRect(
                    left,
                    paddingTop.toFloat(),
                    left + barWidth,
                    height.toFloat() - paddingBottom,
                    cornerRadius,
                    cornerRadius,
                    if (i <= progress) activePaint else inactivePaint)

            left += (barWidth + spacing)
        }
    }


    /**
     * Sets the progress of the ActivityBar.
     * A negative value hides the bar instead of changing the progress.
     */
    fun setActivityProgress(progress: Int) {
        // Hiding is one-way: a later non-negative call stores the value but does not make the view
        // visible again.
        if (progress < 0) {
            visibility = View.GONE
        } else {
            this.progress = progress
        }
        invalidate()
    }


    /**
     * Sets the total bar count of the ActivityBar.
     * A negative value hides the bar instead of changing the total.
     */
    fun setActivityTotal(total: Int) {
        // As with progress, a negative total hides the view and leaves the stored total unchanged.
        if (total < 0) {
            visibility = View.GONE
        } else {
            this.total = total
        }
        invalidate()
    }
}
