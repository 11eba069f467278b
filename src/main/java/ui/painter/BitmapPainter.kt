/*
 * Draws one rectangular region of an image, stretched to the draw scope's size, with the alpha and
 * color filter last set on it. The constructor rejects negative offsets or sizes and regions
 * larger than the image, and the region's size becomes the intrinsic size. onDraw rounds the scope
 * size to pixels and passes everything to drawImage.
 */
package ui.painter

import app.draw.DirectionMapper
import app.geometry.IntOffset
import app.geometry.IntSize
import app.geometry.Size
import app.geometry.toSize
import app.paint.ColorFilterHolder
import app.paint.FilterQuality
import app.paint.ImageBitmap
import kotlin.math.roundToInt

/**
 * A [Painter] that draws [ImageBitmap].
 *
 * @param image The [ImageBitmap] to draw.
 * @param srcOffset The offset in pixels from the top left of the [image] to draw. Must be
 * non-negative.
 * @param srcSize The size of the [image] to draw. Must be non-negative and smaller or equal to the
 * [image] size
 */
class BitmapPainter(
    private val image: ImageBitmap,
    private val srcOffset: IntOffset = IntOffset.Zero,
    private val srcSize: IntSize = IntSize(image.width, image.height)
) : Painter() {
    private var alpha: Float = 1.0f
    private var colorFilter: ColorFilterHolder? = null
    /**
     * Never reassigned here, so every draw uses Low; still counted in equals and hashCode.
     */
    private var filterQuality: FilterQuality = FilterQuality.Low

    /**
     * A 100x80 image drawn from a 40x30 region reports 40x30, not the full image.
     */
    private val intrinsicSize: IntSize = srcSize

    init {
        // Violations throw IllegalArgumentException when the painter is constructed, before any
        // draw.
        require(
            srcOffset.x >= 0 && srcOffset.y >= 0 && srcSize.width >= 0 && srcSize.height >= 0 &&
                    srcSize.width <= image.width && srcSize.height <= image.height
        )
    }

    /**
     * Any value is stored as is and reported applied.
     */
    override fun setAlpha(alpha: Float): Boolean {
        this.alpha = alpha
        return true
    }

    override fun setColorFilter(colorFilter: ColorFilterHolder?): Boolean {
        this.colorFilter = colorFilter
        return true
    }

    override fun getIntrinsicSize(): Size = intrinsicSize.toSize()

    /**
     * Rounding is per axis: a 10.5 by 20.4 scope gives an 11 by 20 destination.
     */
    override fun DirectionMapper.onDraw() {
        drawImage(
            image = image,
            srcOffset = srcOffset,
            srcSize = srcSize,
            dstSize = IntSize(size.width.roundToInt(), size.height.roundToInt()),
            alpha = alpha,
            colorFilter = colorFilter,
            filterQuality = filterQuality
        )
    }

    /**
     * Alpha and colorFilter are ignored, so painters differing only in opacity compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BitmapPainter) return false

        if (image != other.image) return false
        if (srcOffset != other.srcOffset) return false
        if (srcSize != other.srcSize) return false
        if (filterQuality != other.filterQuality) return false

        return true
    }

    override fun hashCode(): Int {
        var result = image.hashCode()
        result = 31 * result + srcOffset.hashCode()
        result = 31 * result + srcSize.hashCode()
        result = 31 * result + filterQuality.hashCode()
        return result
    }

    /**
     * Unknown covers any quality outside the four named ones.
     */
    override fun toString(): String {
        return "BitmapPainter(image=$image, srcOffset=$srcOffset, " +
                "srcSize=$srcSize, filterQuality=${
                    when (filterQuality) {
                        FilterQuality.None -> "None"
                        FilterQuality.Low -> "Low"
                        FilterQuality.Medium -> "Medium"
                        FilterQuality.High -> "High"
                        else -> "Unknown"
                    }
                })"
    }
}
