package app.list.bind

import adapter.delegate.BindingViewHolder
import app.ui.binding4.SwipeItemBinding

/**
 * A saved card row: a tap chooses the card, the swiped-out action deletes it. Only one row of the
 * list stays swiped open.
 */
internal class SwipeActionBinder(
    private val holder: BindingViewHolder<TopUpItem.CardItem, SwipeItemBinding>,
    private val adapter: TopUpPaymentMethodAdapter
) : (List<Any>) -> Unit {
    override fun invoke(payloads: List<Any>) {
        val binding = holder.binding
        binding.setItem(holder.item)
        holder.item.background?.let { binding.contentLayout.setBackgroundResource(it) }
        // The listener reads holder.item when clicked, so a recycled row reports its current card.
        binding.contentLayout.setOnClickListener { adapter.listener.onCardClick(holder.item.id) }
        binding.removeLayout.setOnClickListener {
            binding.swipeLayout.close()
            adapter.listener.onDeleteCardClick(holder.item.id)
        }
        binding.swipeLayout.removeSwipeListener(adapter.swipeListener)
        binding.swipeLayout.addSwipeListener(adapter.swipeListener)
    }
}
