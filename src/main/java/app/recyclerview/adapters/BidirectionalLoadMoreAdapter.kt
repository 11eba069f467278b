/*
 * Wraps an adapter and calls one of two callbacks when binding comes within prefetchDistance rows
 * of the chosen edge. ShapeVariant.PositionVariant watches the end and
 * ShapeVariant.TopLevelVariant watches the start. Rows and change events pass through unshifted,
 * since no rows are added. Once a callback fires, triggered blocks further calls until the caller
 * clears it through triggered or isLoading. paused, also reachable as isLastPage, starts true, so
 * nothing fires until it is set to false.
 */
package app.recyclerview.adapters

import androidx.recyclerview.widget.RecyclerView.Adapter
import androidx.recyclerview.widget.RecyclerView.AdapterDataObserver
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import ui.shape.ShapeVariant

@Suppress("unused")
class BidirectionalLoadMoreAdapter(
    adapter: Adapter<out ViewHolder>,
    private val onReachStart: () -> Unit,
    private val onReachEnd: () -> Unit,
    private val prefetchDistance: Int = 5,
) : WrapperAdapter(adapter) {
    /**
     * Set when a callback fires; the caller must reset it to false after the page arrives, or no
     * more loads start.
     */
    var triggered = false
    var paused = true
    var enabled = true
    var direction: ShapeVariant = ShapeVariant.PositionVariant

    /** A page load in flight, as the history screen's change dispatcher reports it (a field: Java sets it). */
    @JvmField
    var loading: Boolean = false

    /** The observer dispatcher of the history screen clears the trigger under this name. */
    var isLoading: Boolean
        get() = triggered
        set(value) {
            triggered = value
        }

    /** On the last page nothing more is fetched. */
    var isLastPage: Boolean
        get() = paused
        set(value) {
            paused = value
        }
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        wrappedAdapter.onBindViewHolder(holder, position)
        if (!paused && !triggered && enabled) {
            // With 20 items and prefetchDistance 5, binding any position from 15 up fires
            // onReachEnd.
            if (direction == ShapeVariant.PositionVariant &&
                (wrappedAdapter.itemCount - prefetchDistance) <= position
            ) {
                triggered = true
                onReachEnd()
            }
            // With prefetchDistance 5, binding positions 0 through 5 fires onReachStart.
            if (direction == ShapeVariant.TopLevelVariant &&
                prefetchDistance >= position
            ) {
                triggered = true
                onReachStart()
            }
        }
    }

    override fun createObserver(): AdapterDataObserver =
        object : AdapterDataObserver() {
            override fun onChanged() {
                notifyDataSetChanged()
            }

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                notifyItemRangeInserted(positionStart, itemCount)
            }

            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                notifyItemRangeChanged(positionStart, itemCount)
            }

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                notifyItemRangeRemoved(positionStart, itemCount)
            }

            // A move becomes a full refresh rather than a forwarded move.
            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
                notifyDataSetChanged()
            }
        }
}
