package adapter.delegate

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kh.b_2

/**
 * Default AdapterDelegate implementation to work with layouts.
 *
 * This implementation holds the view binding logic in the [binder] function so that you don't need
 * to implement a custom AdapterDelegate or a ViewHolder class.
 */
internal class LayoutDelegate<out I : T, T : Any>(
    private val layoutRes: Int,
    private val predicate: (T, List<T>, Int) -> Boolean,
    private val binder: LayoutViewHolder<I>.() -> Unit,
    private val viewFactory: (parent: ViewGroup, layoutRes: Int) -> View
) : b_2<T>() {

    override fun h(item: T, items: List<T>, position: Int): Boolean {
        return predicate(item, items, position)
    }

    override fun c(parent: ViewGroup): RecyclerView.ViewHolder {
        // The setup block runs once per created holder, not per item, so it should only register
        // the render block through bind.
        return LayoutViewHolder<I>(viewFactory(parent, layoutRes)).apply { binder() }
    }

    override fun i(
        item: T,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        @Suppress("UNCHECKED_CAST")
        val layoutViewHolder = holder as LayoutViewHolder<I>
        // The item is assigned before the render block runs, so the block always reads the current
        // item of a recycled holder.
        layoutViewHolder.item = item
        // A holder whose setup never registered a render block is left unchanged on bind.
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
