package adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

/**
 * Default AdapterDelegate implementation to work with view bindings. ViewBinding is provided by
 * [viewFactory].
 *
 * This implementation holds the view binding logic in the [binder] function so that you don't need
 * to implement a custom AdapterDelegate or a ViewHolder class.
 */
internal class InflaterDelegate<out I : T, T : Any, V : ViewBinding>(
    private val viewFactory: (inflater: LayoutInflater, parent: ViewGroup) -> V,
    private val predicate: (T, List<T>, Int) -> Boolean,
    private val binder: BindingViewHolder<I, V>.() -> Unit,
    private val inflaterProvider: (parent: ViewGroup) -> LayoutInflater
) : AbsListItemAdapterDelegate<T, T, RecyclerView.ViewHolder>() {
    override fun isForViewType(item: T, items: List<T>, position: Int): Boolean {
        return predicate(item, items, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // The inflater is resolved from each parent, and the setup block runs once here per new
        // holder, so per-item rendering must go through bind.
        return BindingViewHolder<I, V>(viewFactory(inflaterProvider(parent), parent)).apply { binder() }
    }

    override fun onBindViewHolder(
        item: T,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        @Suppress("UNCHECKED_CAST")
        val layoutViewHolder = holder as BindingViewHolder<I, V>
        // Must precede the render block: reading item before this assignment throws, and a
        // recycled holder needs the old item replaced.
        layoutViewHolder._item = item
        // Payloads pass through unchanged, so the render block decides between a full and a
        // partial update.
        layoutViewHolder.binder?.invoke(payloads)
    }

    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean {
        return false
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
    }
}
