/*
 * A click listener that can also adjust each DataItem row's binding after binding.
 */
package listitem

import app.databinding.CashbackBalanceBinding
import app.ui.items.ItemClickListener

interface DataItemListener : ItemClickListener {
        fun bindItem(item: DataItem, binding: CashbackBalanceBinding)
}
