package adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kh.b_2
import t4.a_2

/**
 * Default AdapterDelegate implementation to work with view bindings. ViewBinding is provided by
 * [viewFactory].
 *
 * This implementation holds the view binding logic in the [binder] function so that you don't need
 * to implement a custom AdapterDelegate or a ViewHolder class.
 */
internal class InflaterDelegate<out I : T, T : Any, V : a_2>(
    private val viewFactory: (inflater: LayoutInflater, parent: ViewGroup) -> V,
    private val predicate: (T, List<T>, Int) -> Boolean,
    private val binder: BindingViewHolder<I, V>.() -> Unit,
    private val inflaterProvider: (parent: ViewGroup) -> LayoutInflater
) : b_2<T>() {
    override fun h(item: T, items: List<T>, position: Int): Boolean {
        return predicate(item, items, position)
    }

    override fun c(parent: ViewGroup): RecyclerView.ViewHolder {
        // The inflater is resolved from each parent, and the setup block runs once here per new
        // holder, so per-item rendering must go through bind.
        return BindingViewHolder<I, V>(viewFactory(inflaterProvider(parent), parent)).apply { binder() }
    }

    override fun i(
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

    override fun d(holder: RecyclerView.ViewHolder): Boolean {
        return false
    }

    override fun e(holder: RecyclerView.ViewHolder) {
    }

    override fun f(holder: RecyclerView.ViewHolder) {
    }

    override fun g(holder: RecyclerView.ViewHolder) {
    }
}
