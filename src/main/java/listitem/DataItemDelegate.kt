/*
 * Adapter delegate that draws every DataItem row. It inflates item_data, binds the item to the
 * generated binding and then lets an optional DataItemListener adjust the bound views. Each holder
 * keeps its current item, so the click listener set once per holder acts on whichever row it shows
 * now.
 */
package listitem

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate as ListItemAdapterDelegate
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CashbackBalanceBinding
import kotlinx.android.extensions.LayoutContainer
import app.ui.items.Item
import app.ui.items.ItemClickListener
import app.ui.listeners2.ActionClickListener
import android.view.LayoutInflater
import tech.prirelix.global.R

class DataItemDelegate(itemClickListener : ItemClickListener?) :
    ListItemAdapterDelegate<DataItem, Item, DataItemDelegate.DataItemViewHolder>() {
    /**
     * Null unless the given click listener also implements DataItemListener; when null, bindItem
     * is skipped on every bind.
     */
    val listener = itemClickListener as? DataItemListener
    override fun isForViewType(item: Item, items: List<Item>, position: Int) = item is DataItem

    override fun onCreateViewHolder(container: ViewGroup) = DataItemViewHolder(LayoutInflater.from(container.context).inflate(R.layout.item_data, container, false),listener)
    override fun onBindViewHolder(item: DataItem, holder: DataItemViewHolder, payloads: List<Any>) {
        holder.let {
            it.item = item
            it.binding.setViewModel(item)
            // Pending bindings run at once so that bindItem sees the new values and not values
            // applied on a later frame.
            it.binding.executePendingBindings()
            it.binding.apply {
                it.listener?.bindItem(item, this)
            }
        }
    }

    class DataItemViewHolder(val rootView: View,@JvmField val listener: DataItemListener?
    ) : RecyclerView.ViewHolder(rootView), LayoutContainer {

        /**
         * Replaced on every bind and null until the first bind.
         */
        @JvmField
        var item: DataItem? = null
        override val containerView: View
            get() = rootView

        init {
            rootView.setOnClickListener(ActionClickListener(this, -1))
        }

        val binding = CashbackBalanceBinding.bind(itemView)
    }

}
