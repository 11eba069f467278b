/*
 * Adds equal left and right spacing, read once from a dimension resource, around every
 * RecyclerView item.
 */
package callmenu

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration(context: Context, res: Int) : RecyclerView.ItemDecoration() {

    /**
     * getDimension returns pixels as a float, and toInt truncates, so 8.7 becomes 8.
     */
    private val spacing = context.resources.getDimension(res).toInt()

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        outRect.left = spacing
        outRect.right = spacing
    }
}
