/*
 * Draws an open arc of a circle centred at (xMove, yMove) with diameter width, filling the
 * caller's RectF with its square bounds.
 */
package app.view.util

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF

internal fun Canvas.drawCircularArc(
    initialAngle: Double,
    sweepAngle: Double,
    xMove: Float,
    yMove: Float,
    width: Float,
    paint: Paint,
    arcRectF: RectF
) {
    arcRectF.apply {
        val halfWidth = width / 2
        // For example, width 100 at (50, 50) gives bounds 0 to 100 on both axes.
        left = xMove - halfWidth
        top = yMove - halfWidth
        bottom = yMove + halfWidth
        right = xMove + halfWidth
    }
    drawArc(arcRectF, initialAngle.toFloat(), sweepAngle.toFloat(), false, paint)
}
