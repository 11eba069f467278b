package app.image.transform

import android.graphics.Canvas

/**
 * An operation that draws on a [Canvas].
 */
fun interface CanvasOp {

    /**
     * Transform the [canvas] and return the [Opacity] of the result.
     */
    fun transform(canvas: Canvas): Opacity
}
