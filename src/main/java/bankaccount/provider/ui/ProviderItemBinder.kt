/*
 * Binds one provider row: it sets the item, picks a background shape from the row's position and
 * the item count, and forwards clicks to the adapter. The payload list is ignored.
 */
package bankaccount.provider.ui

import adapter.delegate.BindingViewHolder
import app.ui.binding4.AvatarItemBinding
import tech.prirelix.global.R

internal class ProviderItemBinder(
  private val item:
  BindingViewHolder<BankProvidersItem, AvatarItemBinding>,
  private val adapter: BankProvidersAdapter
) : (List<*>) -> Unit {
  override fun invoke(p1: List<*>) {
    item.binding.let { binding ->
      binding.setItem(item.item)
      // Only the first and last rows of the list get rounded corners
      binding.container.background =
        if (item.bindingAdapter?.itemCount == 1)
          item.getDrawable(R.drawable.bg_ripple_rounded_12_sf_v)
        else if (item.absoluteAdapterPosition == 0)
          item.getDrawable(R.drawable.bg_ripple_rounded_top_12_sf_v)
        else if (item.absoluteAdapterPosition ==
          item.bindingAdapter?.itemCount?.minus(1)
        )
          item.getDrawable(R.drawable.bg_ripple_rounded_bot_12_sf_v)
        else
          item.getDrawable(R.drawable.bg_ripple_12_sf_v)
    }
    // Set again on each bind, replacing the old listener.
    item.binding.container.setOnClickListener {
      adapter.onItemClick(item.item)
    }
  }
}
