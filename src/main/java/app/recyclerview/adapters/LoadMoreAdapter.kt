/*
 * Wraps an adapter and calls onReachEnd once binding comes within prefetchDistance rows of the
 * end, passing rows and change events through unshifted. After it fires, triggered blocks further
 * calls until the caller sets it back to false. paused starts true, so nothing fires until it is
 * cleared.
 */
package app.recyclerview.adapters

import androidx.recyclerview.widget.RecyclerView.Adapter
import androidx.recyclerview.widget.RecyclerView.AdapterDataObserver
import androidx.recyclerview.widget.RecyclerView.ViewHolder

@Suppress("unused")
class LoadMoreAdapter(
    adapter: Adapter<out ViewHolder>,
    private val onReachEnd: () -> Unit,
    private val prefetchDistance: Int = 5,
) : WrapperAdapter(adapter) {
    var triggered = false
    var paused = true
    var enabled = true
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        wrappedAdapter.onBindViewHolder(holder, position)
        // With 30 items and prefetchDistance 5, binding position 25 or later fires; with 5 or
        // fewer items every bind qualifies.
        if (!paused && !triggered && enabled && (wrappedAdapter.itemCount - prefetchDistance) <= position) {
            triggered = true
            onReachEnd()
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

            // Moves are passed on as a full refresh.
            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
                notifyDataSetChanged()
            }
        }
}
