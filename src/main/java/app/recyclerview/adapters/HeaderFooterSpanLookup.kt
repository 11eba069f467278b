/*
 * Gives the header and footer rows of a HeaderFooterAdapter the grid's full span count and every
 * other row one span. With spanCount 3, a header fills its row while items sit three across.
 */
package app.recyclerview.adapters

import androidx.recyclerview.widget.GridLayoutManager

// Headers and the footer take the full span count, other items one span.
class HeaderFooterSpanLookup(
    private val headerFooterAdapter: HeaderFooterAdapter,
    private val gridLayoutManager: GridLayoutManager,
) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        val headerMatch = position < headerFooterAdapter.getHeaderCount() && headerFooterAdapter.hasHeaders()
        // The footer is always the last row, itemCount minus one.
        val footerMatch = position == headerFooterAdapter.itemCount - 1 && headerFooterAdapter.hasFooter()
        return when {
            footerMatch || headerMatch -> gridLayoutManager.spanCount
            else -> 1
        }
    }
}
