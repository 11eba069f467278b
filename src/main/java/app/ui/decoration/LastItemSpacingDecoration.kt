/*
 * Adds rightSpacing after each item except the last.
 */
package app.ui.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class LastItemSpacingDecoration(private val rightSpacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)

        when {
            // With four items, positions 0 to 2 get rightSpacing; the last item's right offset is
            // set to zero so no trailing gap follows it.
            position < (parent.adapter?.itemCount ?: 0) - 1 -> outRect.right = rightSpacing
            else -> outRect.right = 0
        }
    }
}
