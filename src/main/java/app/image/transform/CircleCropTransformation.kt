/*
 * Crops a bitmap to a circle whose diameter is the shorter edge of the input. transform fills a
 * square pool bitmap with an anti-aliased disc, then draws the input centred over it with SRC_IN,
 * so only pixels inside the disc are kept. The size argument is not used. The cache key, equals
 * and hashCode depend only on the class, so all instances are interchangeable.
 */
package app.image.transform

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import app.image.size.Size
import app.image.util.BitmapUtils
import kotlin.math.min
import runtime.dispatch.BitmapPool

/**
 * A [CacheKeyTransformation] that crops an image to a circle.
 */
class CircleCropTransformation : CacheKeyTransformation {

    override fun cacheKey(): String {
        return javaClass.name
    }

    override suspend fun transform(pool: BitmapPool, input: Bitmap, size: Size): Bitmap {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
        // For a 300x200 input, minEdge is 200, radius is 100 and the output is 200x200.
        val minEdge = min(input.width, input.height)
        val radius = minEdge / 2f
        val config = BitmapUtils.getSafeConfig(input)
        val output = pool.get(minEdge, minEdge, config)
        val canvas = Canvas(output)
        // The disc must be drawn before the xfermode is set, because SRC_IN keeps source pixels
        // only where this disc already lies.
        canvas.drawCircle(radius, radius, radius, paint)
        paint.xfermode = srcInMode
        // The offsets centre the input: for 300x200 they are (100 - 150, 100 - 100) = (-50, 0),
        // which trims 50 px from each side.
        canvas.drawBitmap(input, radius - input.width / 2f, radius - input.height / 2f, paint)
        return output
    }

    override fun equals(other: Any?): Boolean = other is CircleCropTransformation

    override fun hashCode(): Int = javaClass.hashCode()

    override fun toString(): String = "CircleCropTransformation()"

    private companion object {
        private val srcInMode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    }
}
