/*
 * Adds bottomSpacing below every list item except the last.
 */
package app.ui.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class BottomSpacingDecoration(private val bottomSpacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)

        // With five items, positions 0 to 3 get the spacing and position 4 gets none.
        if (position != (parent.adapter?.itemCount ?: 0) - 1) outRect.bottom = bottomSpacing
    }
}
