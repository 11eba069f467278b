/*
 * Binds an add-method row: its title, an optional background, and a click that reports the row's
 * method type to the adapter's listener.
 */
package app.list.bind

import adapter.delegate.BindingViewHolder
import app.ui.binding4.ButtonBaseBinding

/**
 * The row that adds a method of the item's type.
 */
internal class TextItemBinder(
    private val holder: BindingViewHolder<TopUpItem.AddMethodItem, ButtonBaseBinding>,
    private val adapter: TopUpPaymentMethodAdapter
) : (List<Any>) -> Unit {
    override fun invoke(payloads: List<Any>) {
        val binding = holder.binding
        binding.buttonTitleTv.setText(holder.item.title)
        // A null background skips the call and leaves the layout's current background.
        holder.item.background?.let { binding.buttonLayout.setBackgroundResource(it) }
        binding.buttonLayout.setOnClickListener { adapter.listener.onAddMethodClick(holder.item.type) }
    }
}
