/*
 * Base for adapters that wrap another adapter, forwarding every call a subclass does not override.
 * The wrapped adapter's change events reach this adapter only through the observer built by
 * createObserver. That observer is created on first registration and subscribed once, so each
 * subclass decides how events are shifted.
 */
package app.recyclerview.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.Adapter
import androidx.recyclerview.widget.RecyclerView.AdapterDataObserver
import androidx.recyclerview.widget.RecyclerView.ViewHolder

@Suppress("unused")
abstract class WrapperAdapter(
    adapter: Adapter<out ViewHolder>,
) : Adapter<ViewHolder>() {
    @Suppress("UNCHECKED_CAST")
    protected val wrappedAdapter: Adapter<ViewHolder> = adapter as Adapter<ViewHolder>
    /**
     * Lazy, so createObserver, a subclass method, is not called while the base constructor runs,
     * before subclass fields are set.
     */
    private val observer = lazy { createObserver() }
    private var observerRegistered = false
    override fun getItemCount(): Int =
        wrappedAdapter.itemCount

    override fun getItemId(position: Int): Long =
        wrappedAdapter.getItemId(position)

    override fun getItemViewType(position: Int): Int =
        wrappedAdapter.getItemViewType(position)

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) =
        wrappedAdapter.onAttachedToRecyclerView(recyclerView)



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        wrappedAdapter.onCreateViewHolder(parent, viewType)

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) =
        wrappedAdapter.onDetachedFromRecyclerView(recyclerView)

    /**
     * Returning true makes RecyclerView recycle a holder even when it has transient state.
     */
    override fun onFailedToRecycleView(holder: ViewHolder): Boolean =
        true

    override fun onViewAttachedToWindow(holder: ViewHolder) =
        wrappedAdapter.onViewAttachedToWindow(holder)


    override fun onViewDetachedFromWindow(holder: ViewHolder) =
        wrappedAdapter.onViewDetachedFromWindow(holder)

    override fun onViewRecycled(holder: ViewHolder) =
        wrappedAdapter.onViewRecycled(holder)

    override fun registerAdapterDataObserver(adapterDataObserver: AdapterDataObserver) {
        super.registerAdapterDataObserver(adapterDataObserver)
        // The flag keeps the wrapped adapter from receiving the same observer twice when several
        // observers register here.
        if (!observerRegistered) {
            wrappedAdapter.registerAdapterDataObserver(observer.value)
            observerRegistered = true
        }
    }

    override fun setHasStableIds(hasStableIds: Boolean) =
        wrappedAdapter.setHasStableIds(hasStableIds)

    override fun unregisterAdapterDataObserver(adapterDataObserver: AdapterDataObserver) {
        super.unregisterAdapterDataObserver(adapterDataObserver)
        if (observerRegistered) {
            wrappedAdapter.unregisterAdapterDataObserver(observer.value)
            observerRegistered = false
        }
    }

    protected abstract fun createObserver(): AdapterDataObserver
}
