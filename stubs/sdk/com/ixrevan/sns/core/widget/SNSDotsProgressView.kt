// Stand-in for the SNSDotsProgressView widget of the identity-check SDK, which the
// registry does not serve (its package is named com.ixrevan.sns here; the parts of it that the
// tree holds are the app's own).
package com.ixrevan.sns.core.widget

import android.content.Context
import android.util.AttributeSet
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View

open class SNSDotsProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val dots = 3

    /** Progress in percent; the dots up to it are drawn full. */
    var progress: Int = 0
        set(value) {
            field = value.coerceIn(0, 100)
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val radius = height / 2f
        val step = width / dots.toFloat()
        for (i in 0 until dots) {
            paint.alpha = if ((i + 1) * 100 / dots <= progress) 255 else 80
            canvas.drawCircle(step * i + step / 2, radius, radius, paint)
        }
    }
}
