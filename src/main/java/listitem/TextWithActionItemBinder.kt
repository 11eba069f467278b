/*
 * On each bind, looks up the item's title and action string resources in the row's context and
 * sets them on the title text and action button. Payloads are ignored.
 */
package listitem

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder as DelegateViewHolder
import app.databinding.ActionItemBinding

class TextWithActionItemBinder(private val binding: ActionItemBinding,
private val holder: DelegateViewHolder<TextWithActionItem>) : Function1<List<Any?>,Unit> {
    override fun invoke(payloads: List<Any?>) {
        binding.apply {
            // Both ids must name existing string resources, because getString throws for an
            // unknown id.
            titleText.setText(holder.itemView.context.getString(holder.item.titleResId))
            actionButton.setText(holder.itemView.context.getString(holder.item.actionTextResId))
        }
    }
}
