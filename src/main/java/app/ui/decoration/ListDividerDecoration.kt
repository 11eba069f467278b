package app.ui.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.ContextCompat
import app.view.tree.ViewGroupIterator
import tech.prirelix.global.R

/**
 * Each divider is drawn just below its item's bottom edge, inside the offset reserved in
 * getItemOffsets.
 */
class ListDividerDecoration(context: Context) : DividerItemDecoration(context, DividerItemDecoration.VERTICAL) {

    init {
        // The !! reads in this class depend on this drawable being set here.
        setDrawable(ContextCompat.getDrawable(context, R.drawable.divider_on_bg)!!)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val packagePosition = parent.getChildAdapterPosition(view)
        // Views without an adapter position get no offset.
        if (packagePosition == RecyclerView.NO_POSITION) return
        // The first and the last item get no divider
        when {
            (packagePosition != state.itemCount - 1) && (packagePosition != 0) -> outRect.bottom = drawable!!.intrinsicHeight
            else -> outRect.setEmpty()
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val iterator = ViewGroupIterator(parent)
        while (iterator.hasNext()) {
            val view = iterator.next()
            val packagePosition = parent.getChildAdapterPosition(view)
            if (packagePosition == RecyclerView.NO_POSITION) return
            // Uses the same rule as getItemOffsets, so the drawn dividers match the reserved
            // space.
            if (packagePosition != state.itemCount - 1 && packagePosition != 0) {
                val top = view.bottom
                // The divider height is the drawable's intrinsic height, measured down from the
                // item's bottom.
                val bottom = drawable!!.intrinsicHeight + top
                val left = view.left
                val right = view.right
                drawable!!.bounds = Rect(left, top, right, bottom)
                drawable!!.draw(canvas)
            }
        }
    }
}
