/*
 * Builds a RecyclerView adapter for Item lists. AsyncListDiffer compares each new list with the
 * old one off the main thread using ItemDiffCallback. Each row is rendered by whichever registered
 * delegate accepts its item, and IsDisplayableItem routes any other Item to the fallback layout.
 * The optional clickListener goes to every delegate binder.
 */
package app.ui.items

import androidx.recyclerview.widget.DiffUtil
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import listitem.DataItemDelegate
import listitem.SingleTextItem
import listitem.TableItem
import listitem.TextWithActionItem
import listitem.SingleTextItemFactory
import listitem.SingleTextItemHolderBinder
import listitem.SingleTextItemMatcher
import listitem.TableItemFactory
import listitem.TableItemHolderBinder
import listitem.TableItemMatcher
import listitem.TextWithActionItemFactory
import listitem.TextWithActionItemHolderBinder
import listitem.TextWithActionItemMatcher
import tech.prirelix.global.R

class ItemListAdapter(clickListener: ItemClickListener? = null) : AsyncListDifferDelegationAdapter<Item>(ItemDiffCallback) {

    init {
        // The manager asks delegates in the order they were added, and the first that accepts an
        // item renders it. Each DSL delegate pairs a layout with a matcher, an inflater or
        // factory, and a block run once per created holder.
        val delegates = this.delegatesManager
        delegates.addDelegate(DataItemDelegate(clickListener))
        delegates.addDelegate(adapterDelegate<TableItem, Item>(R.layout.item_table,
            TableItemMatcher, TableItemFactory, TableItemHolderBinder(clickListener)))
        delegates.addDelegate(adapterDelegate<SingleTextItem, Item>(R.layout.listitem_single_text,
            SingleTextItemMatcher, SingleTextItemFactory, SingleTextItemHolderBinder(clickListener)))
        delegates.addDelegate(adapterDelegate<TextWithActionItem, Item>(R.layout.listitem_text_with_action,
            TextWithActionItemMatcher, TextWithActionItemFactory, TextWithActionItemHolderBinder(clickListener)))
        // Used for any item that no other delegate accepts
        this.delegatesManager.setFallbackDelegate(adapterDelegate<Item, Item>(R.layout.listitem_fallback,
            IsDisplayableItem, ViewInflater, FallbackRegistrar))
    }

    object ItemDiffCallback : DiffUtil.ItemCallback<Item>() {
        override fun areItemsTheSame(oldItem: Item, newItem: Item): Boolean {
            return oldItem.isSameItem(newItem)
        }

        /**
         * Contents match only for the same runtime class and equal values. Two instances of one
         * data class with equal fields match, but an equal object of another class does not, so
         * that row is rebound.
         */
        override fun areContentsTheSame(oldItem: Item, newItem: Item): Boolean {
            return oldItem::class.java == newItem::class.java
                    && oldItem == newItem
        }
    }
}
