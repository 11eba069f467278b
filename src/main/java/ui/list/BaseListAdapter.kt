package ui.list

import androidx.recyclerview.widget.RecyclerView

/**
 * A base adapter backed by a list of items.
 */
abstract class BaseListAdapter<T, VH : BaseViewHolder<T>> : RecyclerView.Adapter<VH>(){
    /**
     * Changing items does not notify the adapter, so callers must signal changes.
     */
    val items: ArrayList<T> = ArrayList()
    /** Number of items in the list. */
    override fun getItemCount(): Int = items.size
}
