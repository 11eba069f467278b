/*
 * Shows several adapters one after another as a single list. Each outer position is mapped to a
 * child adapter and a local position by walking the children in order. View types are remembered
 * as getItemViewType reports them, so onCreateViewHolder can send creation to the right child. One
 * ConcatObserver per child is subscribed when the first outer observer registers, and it turns
 * child change events into outer positions using cached per-child item counts.
 */
package app.recyclerview.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView.Adapter
import androidx.recyclerview.widget.RecyclerView.AdapterDataObserver
import androidx.recyclerview.widget.RecyclerView.ViewHolder

@Suppress("unused")
class ConcatAdapter(
    vararg adapters: Adapter<out ViewHolder>,
) : Adapter<ViewHolder>() {
    @Suppress("UNCHECKED_CAST")
    private val adapters = adapters as Array<Adapter<ViewHolder>>
    private val viewTypeToAdapter = HashMap<Int, Adapter<ViewHolder>>()
    private val observers = ArrayList<AdapterDataObserver>(adapters.size)
    var observersRegistered = false
    /**
     * Item count of each child as last seen by its observer; ConcatObserver sums the earlier
     * entries to offset positions.
     */
    private val counts = Array<Int?>(adapters.size) { null }
    init {
        adapters.foldIndexed(observers) { i, o, adapter ->
            counts[i] = adapter.itemCount
            o.apply { add(ConcatObserver(counts, i, adapter, this@ConcatAdapter)) }
        }
    }
    /**
     * Subtracts each child's count from the position until it falls inside one: with counts 3 and
     * 4, position 5 gives the second adapter at local position 2. A position at or past the total
     * count throws IllegalStateException.
     */
    private fun findAdapterAndPosition(position: Int): Pair<Adapter<ViewHolder>, Int> {
        adapters.fold(0) { accum, adapter ->
            if (adapter.itemCount + accum > position) {
                return Pair(adapter, (position - accum))
            }
            accum + adapter.itemCount
        }
        error("can not be null")
    }
    override fun getItemCount(): Int = adapters.sumOf { it.itemCount }

    override fun getItemId(position: Int): Long {
        val (adapter, pos) = findAdapterAndPosition(position)
        return adapter.getItemId(pos)
    }

    /**
     * Records the child for this view type so onCreateViewHolder, which receives only the type,
     * can find it; if two children report the same type, the one that reported it last is used.
     */
    override fun getItemViewType(position: Int): Int {
        val (adapter, pos) = findAdapterAndPosition(position)
        val viewType = adapter.getItemViewType(pos)
        viewTypeToAdapter[viewType] = adapter
        return viewType
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val (adapter, pos) = findAdapterAndPosition(position)
        adapter.onBindViewHolder(holder, pos)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val adapter = viewTypeToAdapter[viewType]!!
        return adapter.onCreateViewHolder(parent, viewType)
    }

    override fun onFailedToRecycleView(holder: ViewHolder): Boolean =
        true

    override fun registerAdapterDataObserver(observer: AdapterDataObserver) {
        super.registerAdapterDataObserver(observer)
        // Counts are refreshed before subscribing, so offsets start from the children's current
        // sizes; the flag stops each child observer from being added twice.
        if (!observersRegistered) {
            adapters.forEachIndexed { i, adapter ->
                counts[i] = adapter.itemCount
                adapter.registerAdapterDataObserver(observers[i])
            }
            observersRegistered = true
        }
    }

    override fun unregisterAdapterDataObserver(observer: AdapterDataObserver) {
        super.unregisterAdapterDataObserver(observer)
        if (observersRegistered) {
            adapters.forEachIndexed { i, adapter ->
                adapter.unregisterAdapterDataObserver(observers[i])
            }
            observersRegistered = false
        }
    }

    // Forwards changes of one wrapped adapter, shifted by the item counts of the adapters before it.
    private class ConcatObserver(
        private val counts: Array<Int?>,
        private val adapterIndex: Int,
        private val wrapped: Adapter<out ViewHolder>,
        private val concatAdapter: ConcatAdapter,
    ) : AdapterDataObserver() {
        /**
         * Sums the cached counts of the children before this one, not their live itemCount.
         */
        fun countItemsBefore(adapterIndex: Int): Int {
            var count = 0
            for (i in 0 until adapterIndex) {
                count += counts[i]!!
            }
            return count
        }

        override fun onChanged() {
            counts[adapterIndex] = wrapped.itemCount
            concatAdapter.notifyDataSetChanged()
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            counts[adapterIndex] = wrapped.itemCount
            concatAdapter.notifyItemRangeChanged(countItemsBefore(adapterIndex) + positionStart, itemCount)
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            counts[adapterIndex] = wrapped.itemCount
            concatAdapter.notifyItemRangeRemoved(countItemsBefore(adapterIndex) + positionStart, itemCount)
        }

        /**
         * With cached counts 3 and 4, an insert at 1 in the second child becomes an outer insert
         * at 4.
         */
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            counts[adapterIndex] = wrapped.itemCount
            concatAdapter.notifyItemRangeInserted(countItemsBefore(adapterIndex) + positionStart, itemCount)
        }

        /**
         * A move leaves the count unchanged, so the cache is not touched; each moved item is
         * reported as its own move with the same offset.
         */
        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            val before = countItemsBefore(adapterIndex)
            (0 until itemCount).forEach { idx ->
                concatAdapter.notifyItemMoved(fromPosition + before + idx, toPosition + before + idx)
            }
        }

    }
}
