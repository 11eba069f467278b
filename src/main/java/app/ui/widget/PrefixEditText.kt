package app.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * An EditText that supports a prefix symbol. The prefix symbol will be drawn before the text.
 */
open class PrefixEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs) {
    private var prefixWidth = 0f
    //prefixX - store the offset to place the prefix text.
    private var prefixX = -1

    /**
     * The prefix symbol to be rendered before text
     */
    var mPrefix: String = ""
        set(value) {
            field = value
            // The original start padding is captured only once, so repeated prefix changes never
            // stack their widths.
            if (prefixX == -1) {
                prefixX = compoundPaddingStart
            }

            // We need to calculate the total number of of pixel being use by the prefix symbol
            // we add that amount to the priori compound padding
            // and create a new padding of that addition amount
            val textLength = field.length
            // The prefix width is the sum of per-character widths at the current paint.
            val widths = FloatArray(textLength)
            paint.getTextWidths(field, widths)
            prefixWidth = 0f
            for (w in widths) {
                prefixWidth += w
            }
            // The new start padding is the original padding plus the prefix width. For example, 24
            // + 18.5 truncates to 42.
            setPaddingRelative(
                    (prefixWidth + prefixX).toInt(),
                    paddingTop,
                    paddingEnd,
                    paddingBottom)
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Given the paddingStart space, draw the prefix symbol there
        val baseline: Int = getLineBounds(0, null)
        // A layout direction of 1 means RTL, so the prefix is drawn ending at the right edge.
        if (layoutDirection == 1) {
            // RTL mode
            // Unless we draw it starting at the last pixel index,
            // we`ll reverse the characters order.
            val prefixParts = StringBuilder(mPrefix).reverse().toString()
            canvas.drawText(prefixParts, width - prefixWidth, baseline.toFloat(), paint)
        } else {
            canvas.drawText(mPrefix, prefixX.toFloat(), baseline.toFloat(), paint)
        }
    }
}
