/*
 * Renders a grayscale copy of a bitmap at the same width and height. It draws the input through a
 * shared colour filter onto a bitmap taken from the pool. The size argument is not used. The cache
 * key, equals and hashCode depend only on the class, so all instances are equal.
 */
package app.image.transform

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import app.image.size.Size
import app.image.util.BitmapUtils
import runtime.dispatch.BitmapPool

/**
 * A [CacheKeyTransformation] that converts an image to grayscale.
 */
class GrayscaleTransformation : CacheKeyTransformation {

    override fun cacheKey(): String {
        return javaClass.name
    }

    override suspend fun transform(pool: BitmapPool, input: Bitmap, size: Size): Bitmap {
        val output = pool.get(input.width, input.height, BitmapUtils.getSafeConfig(input))
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
        val canvas = Canvas(output)
        paint.colorFilter = grayscaleFilter
        canvas.drawBitmap(input, 0f, 0f, paint)
        return output
    }

    override fun equals(other: Any?): Boolean = other is GrayscaleTransformation

    override fun hashCode(): Int = javaClass.hashCode()

    override fun toString(): String = "GrayscaleTransformation()"

    private companion object {
        /**
         * With saturation 0 the matrix maps each pixel's red, green and blue to one weighted
         * luminance value and leaves alpha as it is. It is built once and reused by every
         * transform call.
         */
        private val grayscaleFilter = ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0f) })
    }
}
