/*
 * Sets up each action-row holder once, when it is created. Only the action button, not the whole
 * row, gets a TextWithActionClickListener with the holder and the optional listener. The binding
 * made here is reused by TextWithActionItemBinder on every later bind.
 */
package listitem

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder as DelegateViewHolder
import app.databinding.ActionItemBinding
import app.ui.items.ItemClickListener
import app.ui.listeners.TextWithActionClickListener

class TextWithActionItemHolderBinder(private val listener : ItemClickListener?)
    : Function1<DelegateViewHolder<TextWithActionItem>, Unit> {
        override fun invoke(holder: DelegateViewHolder<TextWithActionItem>) {
            ActionItemBinding.bind(holder.itemView).apply {
                actionButton.apply {
                    setOnClickListener(TextWithActionClickListener(holder, listener))
                }
                holder.bind(TextWithActionItemBinder(this, holder))
            }
        }
}
