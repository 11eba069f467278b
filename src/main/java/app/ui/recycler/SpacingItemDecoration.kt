/*
 * Offsets the bottom of each non-last row by spacing pixels, and looks up the last adapter
 * position again on every call.
 */
package app.ui.recycler

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

// Adds bottom spacing to every item except the last one.
class SpacingItemDecoration(val spacing: Int) : RecyclerView.ItemDecoration() {

  override fun getItemOffsets(rect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
    val totalCount: Int = parent.adapter?.itemCount ?: 0
    // With five items this is 4; without an adapter it is -1.
    val lastPosition = totalCount - 1

    if (parent.getChildAdapterPosition(view) != lastPosition) {
      rect.bottom = spacing
    }
  }
}
