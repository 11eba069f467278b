/*
 * Spaces grid items evenly by splitting spacing between neighbouring columns with integer
 * division, so spanCount must be above zero.
 */
package app.ui.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridSpacingDecoration(private val spacing: Int, private val spanCount: Int, private val includeEdge: Boolean) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val packagePosition = parent.getChildAdapterPosition(view)
        val column = packagePosition % spanCount // item column

        when (includeEdge) {
            true -> {
                // With spacing 30 and spanCount 3, the columns get left/right offsets of 30/10,
                // 20/20 and 10/30, so every gap and both outer edges are 30.
                outRect.left = spacing - column * spacing / spanCount
                outRect.right = (column + 1) * spacing / spanCount
                if (packagePosition < spanCount) {  // top edge
                    outRect.top = spacing
                }
                outRect.bottom = spacing // item bottom
            }
            else -> {
                // In the same example without edges, the offsets are 0/20, 10/10 and 20/0: inner
                // gaps stay 30, outer edges are zero, and only rows after the first get top
                // spacing.
                outRect.left = column * spacing / spanCount
                outRect.right = spacing - (column + 1) * spacing / spanCount
                if (packagePosition >= spanCount) {
                    outRect.top = spacing // item top
                }
            }
        }
    }
}
