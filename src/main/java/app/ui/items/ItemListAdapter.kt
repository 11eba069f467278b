package app.ui.items

import androidx.recyclerview.widget.DiffUtil
import kh.e_2
import adapter.delegate.c_2
import listitem.DataItemDelegate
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

/**
 * Any Item that none of the registered delegates accepts is drawn with listitem_fallback.
 */
class ItemListAdapter(clickListener: ItemClickListener? = null) : e_2<Item>(ItemDiffCallback) {

    init {
        val delegates = this.a_5
        delegates.a(DataItemDelegate(null))
        delegates.a(c_2(R.layout.item_table,
            TableItemMatcher, TableItemHolderBinder(null), TableItemFactory))
        delegates.a(c_2(R.layout.listitem_single_text,
            SingleTextItemMatcher, SingleTextItemHolderBinder(null), SingleTextItemFactory))
        delegates.a(c_2(R.layout.listitem_text_with_action,
            TextWithActionItemMatcher, TextWithActionItemHolderBinder(null), TextWithActionItemFactory))
        // Used for any item that no other delegate accepts
        this.a_5.b = c_2(R.layout.listitem_fallback,
            IsDisplayableItem, FallbackRegistrar, ViewInflater)
    }

    /**
     * Identity comes from isSameItem. Contents count as equal only when the classes match and
     * equals holds.
     */
    object ItemDiffCallback : DiffUtil.ItemCallback<Item>() {
        override fun areItemsTheSame(oldItem: Item, newItem: Item): Boolean {
            return oldItem.isSameItem(newItem)
        }

        override fun areContentsTheSame(oldItem: Item, newItem: Item): Boolean {
            // Comparing classes first means two different Item types with equal fields are never
            // treated as unchanged.
            return oldItem::class.java == newItem::class.java
                    && oldItem == newItem
        }
    }
}
