/*
 * Sets up each table-row holder once, when it is created. Clicks on the whole row go to
 * TableItemClickListener with the holder and the optional listener. The binding made here is
 * reused by TableItemBinder on every later bind.
 */
package listitem

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder as DelegateViewHolder
import app.databinding.TableItemBinding
import app.ui.items.ItemClickListener
import cybelor.TableItemClickListener

class TableItemHolderBinder(private val listener : ItemClickListener?)
    : Function1<DelegateViewHolder<TableItem>, Unit> {
        override fun invoke(holder: DelegateViewHolder<TableItem>) {
            holder.itemView.apply {
                setOnClickListener(TableItemClickListener(holder, listener))
            }
            TableItemBinding.bind(holder.itemView).let {
                holder.bind(TableItemBinder(it, holder))
            }
        }
}
