/*
 * Draws a bitmap inside a rectangle whose four corners are rounded independently. transform picks
 * the output dimensions from the requested Size and clears a pooled bitmap of that size. It then
 * fills a rounded-rect path with a BitmapShader of the input centred in the output. The radii are
 * fixed at construction and checked to be non-negative. They feed the cache key, equality and
 * hash, so instances with the same radii match.
 */
package app.image.transform

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.RectF
import android.graphics.Shader
import androidx.biometric.z_2
import app.image.decode.DecodeUtils
import app.image.size.OriginalSize
import app.image.size.PixelSize
import app.image.size.Size
import app.image.util.BitmapUtils
import runtime.dispatch.BitmapPool

/**
 * A [CacheKeyTransformation] that rounds the corners of an image.
 */
class RoundedCornersTransformation(
    val topLeft: Float,
    val topRight: Float,
    val bottomLeft: Float,
    val bottomRight: Float
) : CacheKeyTransformation {

    /**
     * All radii are 0, so the corners stay square and only the reframing and centring take effect.
     */
    constructor() : this(0f, 0f, 0f, 0f)

    init {
        // A negative radius fails construction with IllegalArgumentException.
        require(topLeft >= 0 && topRight >= 0 && bottomLeft >= 0 && bottomRight >= 0) { "All radii must be >= 0." }
    }

    override fun cacheKey(): String {
        // All four radii go into the key so different roundings are cached separately; radii 8, 8,
        // 0, 0 give the suffix "-8.0,8.0,0.0,0.0".
        return "${javaClass.name}-$topLeft,$topRight,$bottomLeft,$bottomRight"
    }

    override suspend fun transform(pool: BitmapPool, input: Bitmap, size: Size): Bitmap {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
        val width: Int
        val height: Int
        // For OriginalSize the output keeps the input's dimensions. For PixelSize the requested
        // size is divided by a multiplier computed from both sizes, so the output can differ from
        // the input.
        when (size) {
            is PixelSize -> {
                val multiplier = DecodeUtils.computeSizeMultiplier(
                    srcWidth = input.width,
                    srcHeight = input.height,
                    dstWidth = size.width,
                    dstHeight = size.height,
                    scale = 1
                )
                width = z_2.j(size.width / multiplier)
                height = z_2.j(size.height / multiplier)
            }
            is OriginalSize -> {
                width = input.width
                height = input.height
            }
        }
        val output = pool.get(width, height, BitmapUtils.getSafeConfig(input))
        val canvas = Canvas(output)
        // Clearing to transparent makes every pixel outside the rounded path transparent, whatever
        // the output bitmap held before.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        val matrix = Matrix()
        // Centres the input in the output; a 100x100 input in a 120x80 output is shifted by (10,
        // -10). CLAMP then repeats edge pixels wherever the output extends past the input.
        matrix.setTranslate((width - input.width) / 2f, (height - input.height) / 2f)
        val shader = BitmapShader(input, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        shader.setLocalMatrix(matrix)
        paint.shader = shader
        // addRoundRect takes x and y radius pairs clockwise from the top-left, so bottomRight
        // comes before bottomLeft.
        val radii = floatArrayOf(
            topLeft, topLeft,
            topRight, topRight,
            bottomRight, bottomRight,
            bottomLeft, bottomLeft
        )
        val rectF = RectF(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat())
        val path = Path()
        path.addRoundRect(rectF, radii, Path.Direction.CW)
        canvas.drawPath(path, paint)
        return output
    }

    /**
     * Compares the same four radii that hashCode combines, which keeps equal instances hashing
     * alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is RoundedCornersTransformation &&
            topLeft == other.topLeft &&
            topRight == other.topRight &&
            bottomLeft == other.bottomLeft &&
            bottomRight == other.bottomRight
    }

    override fun hashCode(): Int {
        var result = topLeft.hashCode()
        result = 31 * result + topRight.hashCode()
        result = 31 * result + bottomLeft.hashCode()
        result = 31 * result + bottomRight.hashCode()
        return result
    }

    override fun toString(): String {
        return "RoundedCornersTransformation(topLeft=$topLeft, topRight=$topRight, " +
            "bottomLeft=$bottomLeft, bottomRight=$bottomRight)"
    }
}
