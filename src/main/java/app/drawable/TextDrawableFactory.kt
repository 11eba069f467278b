/*
 * Renders a short text string centered in a square bitmap, optionally over a filled circle, and
 * returns it as a BitmapDrawable. Sizes are given in dp and converted to pixels with the display
 * metrics of the theme's resources. Colors come from theme attributes through ThemeUtils, so the
 * same Params give different colors under different themes.
 */
package app.drawable

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.text.TextPaint
import android.util.TypedValue
import app.ui.util.ThemeUtils

/**
 * Utility for creating text-based drawables/bitmaps on demand.
 */
object TextDrawableFactory {
    /**
     * Holds theme attribute ids rather than color values; viewSizeDP sets the bitmap's width and
     * height, and textSizeDP sets the font size.
     */
    data class Params(
        val backgroundColorAttrId: Int?, //# null means transparent background
        val textColorAttrId: Int,
        val viewSizeDP: Float,
        val textSizeDP: Float
    )

    /** Creates a text drawable using the provided theme resources. */
    @JvmStatic
    fun createTextDrawable(
        theme: Resources.Theme,
        text: String,
        params: Params
    ): BitmapDrawable {
        /**
         * Truncated toward zero: 40dp at density 2.625 gives 105 px. A result of 0 makes
         * Bitmap.createBitmap throw.
         */
        val viewSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            params.viewSizeDP,
            theme.resources.displayMetrics
        ).toInt()

        val textSizePx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            params.textSizeDP,
            theme.resources.displayMetrics
        )
        val textColor = ThemeUtils.getThemeColorFromTheme(theme, params.textColorAttrId)

        val textPaint = TextPaint().apply {
            isAntiAlias = true
            textSize = textSizePx
            color = textColor
        }

        val bounds = Rect(0, 0, viewSize, viewSize)
        val bitmap = Bitmap.createBitmap(viewSize, viewSize, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        val textBounds = RectF(bounds)
        /**
         * Right and bottom become the text's width and line height; only left and top are read
         * afterwards.
         */
        textBounds.right = textPaint.measureText(text, 0, text.length)
        textBounds.bottom = textPaint.descent() - textPaint.ascent()
        /**
         * Offsets by half of the leftover space: with a 100 px view and 40 px of text, left
         * becomes 30.
         */
        textBounds.left += (bounds.width() - textBounds.right) / 2.0f
        textBounds.top += (bounds.height() - textBounds.bottom) / 2.0f

        params.backgroundColorAttrId?.let {
            val bgColor = ThemeUtils.getThemeColorFromTheme(theme, it)
            val bgPaint = Paint().apply {
                color = bgColor
                isAntiAlias = true
            }
            // The circle's diameter equals viewSize, so it touches all four edges of the bitmap.
            canvas.drawCircle(viewSize.toFloat() / 2, viewSize.toFloat() / 2, viewSize.toFloat() / 2, bgPaint)
        }

        /**
         * Ascent is negative, so subtracting it moves the baseline down so that the top of the
         * glyphs sits at textBounds.top.
         */
        canvas.drawText(text, textBounds.left, textBounds.top - textPaint.ascent(), textPaint)

        return BitmapDrawable(theme.resources, bitmap)
    }
}
