package app.list.bind

import adapter.delegate.BindingViewHolder
import app.ui.binding4.TopUpPaymentMethodAccItemBinding

/**
 * A connected bank account row: a tap chooses the account, the swiped-out action disconnects it.
 * Only one row of the list stays swiped open.
 */
internal class SwipeItemBinder(
    private val holder: BindingViewHolder<TopUpItem.AccountItem, TopUpPaymentMethodAccItemBinding>,
    private val adapter: TopUpPaymentMethodAdapter
) : (List<Any>) -> Unit {
    override fun invoke(payloads: List<Any>) {
        val binding = holder.binding
        binding.setItem(holder.item)
        holder.item.background?.let { binding.leftLayout.setBackgroundResource(it) }
        binding.leftLayout.setOnClickListener { adapter.listener.onAccountClick(holder.item.id) }
        binding.rightLayout.setOnClickListener {
            binding.swipeLayout.close()
            adapter.listener.onDeleteAccountClick(holder.item.id)
        }
        binding.swipeLayout.removeSwipeListener(adapter.swipeListener)
        binding.swipeLayout.addSwipeListener(adapter.swipeListener)
    }
}
