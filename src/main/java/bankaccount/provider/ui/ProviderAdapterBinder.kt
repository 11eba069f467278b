/*
 * Given a view holder, attaches a ProviderItemBinder tied to this adapter, so a click on that row
 * reaches the adapter's onItemClick.
 */
package bankaccount.provider.ui

import adapter.delegate.BindingViewHolder
import app.ui.binding4.AvatarItemBinding

internal class ProviderAdapterBinder(
  private val adapter: BankProvidersAdapter
) : (BindingViewHolder<BankProvidersItem, AvatarItemBinding>) -> Unit {
  override fun invoke(holder: BindingViewHolder<BankProvidersItem, AvatarItemBinding>) {
    holder.bind(
      ProviderItemBinder(
        holder,
        adapter
      )
    )
  }
}
