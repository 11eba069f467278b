/*
 * Sets up each single-text holder once, when it is created. Clicks on the whole row go to
 * TextItemClickListener with the holder and the optional listener. The binding made here is reused
 * by SingleTextItemBinder on every later bind.
 */
package listitem

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder as DelegateViewHolder
import app.databinding.BaseItemBinding
import app.ui.items.ItemClickListener
import cybelor.TextItemClickListener

class SingleTextItemHolderBinder(private val listener : ItemClickListener?)
    : Function1<DelegateViewHolder<SingleTextItem>, Unit> {
        override fun invoke(holder: DelegateViewHolder<SingleTextItem>) {
            holder.itemView.apply {
                setOnClickListener(TextItemClickListener(holder, listener))
            }
            BaseItemBinding.bind(holder.itemView).apply {
                holder.bind(SingleTextItemBinder(this, holder))
            }
        }
}
