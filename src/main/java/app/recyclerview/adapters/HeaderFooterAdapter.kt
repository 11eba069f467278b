/*
 * Adds header rows before a wrapped adapter's rows and one optional footer row after them. Headers
 * live in a SparseArray keyed by row position from zero. Every later position is shifted by the
 * header count on the way into the wrapped adapter and on the way out of its change events. Header
 * and footer rows use HeaderViewHolder, each with its own lifecycle: RESUMED on bind and CREATED
 * on recycle, while boundViewHolders remembers which delegate to unbind. The layout manager is
 * read on attach, so grid and staggered grids give these rows the full span.
 */
package app.recyclerview.adapters

import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.Adapter
import androidx.recyclerview.widget.RecyclerView.AdapterDataObserver
import androidx.recyclerview.widget.RecyclerView.LayoutManager
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import androidx.recyclerview.widget.StaggeredGridLayoutManager

@Suppress("unused")
class HeaderFooterAdapter(adapter: Adapter<out ViewHolder>) : WrapperAdapter(adapter) {
    /**
     * Keys are row positions 0 until getHeaderCount(); lookups go by position, so the keys must
     * stay contiguous.
     */
    val headers = SparseArray<ItemDelegate>(5)
    var footer: ItemDelegate? = null
    var layoutManager: LayoutManager? = null
    fun hasHeaders(): Boolean = headers.size() != 0

    fun hasFooter(): Boolean = footer != null

    fun getHeaderAwareItemCount() = super.getItemCount() + getHeaderCount()

    /**
     * With 2 headers, 10 wrapped items and a footer, this is 13.
     */
    override fun getItemCount(): Int = getHeaderAwareItemCount() + when (hasFooter()) {
        true -> 1
        else -> 0
    }

    fun getHeaderCount(): Int = headers.size()

    /**
     * In that example, positions 0 and 1 are headers, 12 is the footer, and position 5 asks the
     * wrapped adapter for position 3.
     */
    override fun getItemViewType(position: Int): Int = when {
        hasHeaders() && position < getHeaderCount() -> headers[position]!!.getViewType()
        hasFooter() && position == getHeaderAwareItemCount() -> footer!!.getViewType()
        else -> super.getItemViewType(position - getHeaderCount())
    }

    /**
     * Does nothing when no header has this key. With headers at 0, 1 and 2, removing 1 moves the
     * old key 2 to key 1, and row 1 is reported removed.
     */
    fun removeHeader(position: Int) {
        if (headers[position] != null) {
            headers.remove(position)
            // Later headers move down one key so keys keep running from zero.
            (0 until headers.size()).map { headers.keyAt(it) }.filter { it > position }.forEach { key ->
                headers.put(key - 1, headers[key])
                headers.remove(key)
            }
            notifyItemRemoved(position)
        }
    }

    /**
     * The index is read before append, so replacing a key reports a change at its index and a new
     * key reports an insert.
     */
    fun setHeader(position: Int, header: ItemDelegate) {
        val lastIndex = headers.indexOfKey(position)
        headers.append(position, header)
        when {
            lastIndex >= 0 -> notifyItemChanged(lastIndex)
            else -> notifyItemInserted(headers.indexOfKey(position))
        }
    }

    /**
     * super still forwards to the wrapped adapter. The layout manager must already be set on the
     * RecyclerView, or no span lookup is installed and the staggered check in onCreateViewHolder
     * sees null.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        layoutManager = recyclerView.layoutManager
        (layoutManager as? GridLayoutManager)?.apply {
            spanSizeLookup = HeaderFooterSpanLookup(this@HeaderFooterAdapter, this)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when {
            position < getHeaderCount() -> {
                val header = headers[position]
                // The cast holds because onCreateViewHolder builds a HeaderViewHolder for every
                // header and footer view type.
                val vh = (holder as HeaderViewHolder).apply {
                    lifecycleRegistry.currentState = Lifecycle.State.RESUMED
                }
                header!!.bind(holder, vh.itemView)
                // Remembered so onViewRecycled can hand the same delegate to unbind.
                boundViewHolders[holder] = header
            }
            hasFooter() && position == getHeaderAwareItemCount() -> {
                val vh = (holder as HeaderViewHolder).apply {
                    lifecycleRegistry.currentState = Lifecycle.State.RESUMED
                }

                vh.apply { footer!!.bind(holder, vh.itemView) }
                boundViewHolders[holder] = footer!!
            }
            else -> {
                // Only rows past the headers reach here, shifted back to the wrapped adapter's
                // positions.
                val position2 = when  {
                    hasHeaders() -> position - getHeaderCount()
                    else -> position
                }
                wrappedAdapter.onBindViewHolder(holder, position2)
            }
        }
    }

    /**
     * Header delegates are checked first, then the footer, and any other type goes to the wrapped
     * adapter. Header and footer view types must therefore differ from the wrapped adapter's own,
     * or its rows would get header views.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        var vh: HeaderViewHolder? = null
        run {
            for (i in 0 until headers.size()) {
                val delegate = headers.valueAt(i)
                if (delegate.getViewType() == viewType) {
                    vh = HeaderViewHolder(
                        delegate.createView(LayoutInflater.from(parent.context), parent)
                    )
                    return@run
                }
            }
            if (footer?.getViewType() == viewType) {
                vh = HeaderViewHolder(
                    footer!!.createView(LayoutInflater.from(parent.context), parent),
                )
                return@run
            }
        }
        return vh?.also {
            // Headers and the footer span the whole row in a staggered grid.
            if (layoutManager is StaggeredGridLayoutManager)
                it.itemView.apply {
                    // Existing width and height are kept; without layout params the row gets
                    // MATCH_PARENT by WRAP_CONTENT.
                    layoutParams = (layoutParams?.let { params ->
                        StaggeredGridLayoutManager.LayoutParams(params.width, params.height)
                    } ?: StaggeredGridLayoutManager.LayoutParams(
                        MATCH_PARENT,
                        WRAP_CONTENT,
                    )).apply {
                        isFullSpan = true
                    }
                }
        } ?: wrappedAdapter.onCreateViewHolder(parent, viewType)
    }

    /**
     * Returning false lets RecyclerView drop a holder with transient state instead of forcing it
     * into the pool.
     */
    override fun onFailedToRecycleView(holder: ViewHolder): Boolean =
        false

    override fun onViewAttachedToWindow(holder: ViewHolder) {
        // Header and footer holders do not come from the wrapped adapter, so only other holders
        // are forwarded.
        if (holder !is HeaderViewHolder) {
            wrappedAdapter.onViewAttachedToWindow(holder)
        }
    }

    override fun onViewDetachedFromWindow(holder: ViewHolder) {
        if (holder !is HeaderViewHolder) {
            wrappedAdapter.onViewDetachedFromWindow(holder)
        }
    }

    override fun onViewRecycled(holder: ViewHolder) {
        // The holder's lifecycle drops back to CREATED before the delegate's unbind runs.
        if (holder is HeaderViewHolder) {
            with (holder) {
                val delegate = boundViewHolders.remove(holder)
                lifecycleRegistry.currentState = Lifecycle.State.CREATED
                delegate?.unbind(this, itemView)
            }
        } else {
            wrappedAdapter.onViewRecycled(holder)
        }
    }

    private val boundViewHolders = HashMap<HeaderViewHolder, ItemDelegate>()

    /**
     * Only positions shift, by the header count: with 2 headers, a change at wrapped position 4 is
     * reported at 6. The footer follows every wrapped row, so these events never move it.
     */
    override fun createObserver(): AdapterDataObserver =
        object : AdapterDataObserver() {
            override fun onChanged() {
                notifyDataSetChanged()
            }

            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                notifyItemRangeChanged(
                    positionStart + when {
                        hasHeaders() -> headers.size()
                        else -> 0
                    },
                    itemCount,
                )
            }

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                notifyItemRangeRemoved(
                    positionStart + when {
                        hasHeaders() -> headers.size()
                        else -> 0
                    },
                    itemCount,
                )
            }

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                notifyItemRangeInserted(
                    positionStart + when {
                        hasHeaders() -> headers.size()
                        else -> 0
                    },
                    itemCount,
                )
            }

            // Each moved item is reported as its own move.
            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
                val before = when {
                    hasHeaders() -> headers.size()
                    else -> 0
                }
                (0 until itemCount).forEach { idx ->
                    notifyItemMoved(fromPosition + before + idx, toPosition + before + idx)
                }
            }
        }

    /**
     * Each header and footer holder is its own LifecycleOwner, driven only by this adapter's bind
     * and recycle calls.
     */
    class HeaderViewHolder(
        view: View,
    ) : ViewHolder(view), LifecycleOwner {
        override val lifecycle: Lifecycle
            get() = lifecycleRegistry

        val lifecycleRegistry = LifecycleRegistry(this)
    }

    /**
     * Supplies one header or footer row. getViewType ties rows to createView in
     * onCreateViewHolder, and bind and unbind, empty by default, run on bind and on recycle.
     */
    abstract class ItemDelegate {
        abstract fun getViewType(): Int

        abstract fun createView(inflater: LayoutInflater, parent: ViewGroup): View

        open fun bind(owner: LifecycleOwner, view: View) {}

        open fun unbind(owner: LifecycleOwner, view: View) {}
    }

    /**
     * binding holds the binding from the latest createView call.
     */
    abstract class FragmentBindingDelegate<B: ViewDataBinding>(val fragment: Fragment, val layoutId: Int) : ItemDelegate() {
        var binding: B? = null

        final override fun createView(inflater: LayoutInflater, parent: ViewGroup): View =
            DataBindingUtil.inflate<B>(inflater, layoutId, parent, false).apply {
                binding = this
            }.root

        /**
         * The binding's lifecycle owner is the fragment's view lifecycle owner, not the holder
         * passed in; this throws if createView has not run.
         */
        final override fun bind(owner: LifecycleOwner, view: View) {
            binding!!.apply {
                lifecycleOwner = fragment.viewLifecycleOwner
                onBind(this)
            }
        }

        final override fun unbind(owner: LifecycleOwner, view: View) {}

        abstract fun onBind(binding: B)
    }
}
