/*
 * Scales a PinView's cell width, height and spacing by one factor, so the cells and gaps fill the
 * given width minus the start and end margins.
 */
package app.view.util

import android.view.ViewGroup
import com.chaos.view.PinView

fun PinView.fitPinViewToWidth(layoutWidth: Int) {
    val cellWidth = itemWidth
    val cellSpacing = itemSpacing
    val marginStart = (layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0
    val marginEnd = (layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd ?: 0
    val availableWidth = layoutWidth - (marginStart + marginEnd)
    val cellsTotalWidth = cellWidth * itemCount
    val spacingTotalWidth = (itemCount - 1) * cellSpacing
    val contentWidth = (cellsTotalWidth + spacingTotalWidth)

    // For example, 4 cells of 50 with spacing 10 give 230; an available width of 345 gives 1.5,
    // making cells 75 wide with spacing 15. Each call scales the current values again.
    val scaleFactor = availableWidth.toFloat() / contentWidth

    itemHeight = (itemHeight * scaleFactor).toInt()
    itemWidth = (itemWidth * scaleFactor).toInt()
    itemSpacing = (itemSpacing * scaleFactor).toInt()
    invalidate()
}
