package app.list.bind

import adapter.delegate.BindingViewHolder
import app.ui.binding4.TitleBinding

/**
 * Shows a section title of the top-up methods.
 */
internal class TitleBinder(
    private val holder: BindingViewHolder<TopUpItem.TitleItem, TitleBinding>
) : (List<Any>) -> Unit {
    override fun invoke(payloads: List<Any>) {
        holder.binding.titleTv.setText(holder.item.title)
    }
}
