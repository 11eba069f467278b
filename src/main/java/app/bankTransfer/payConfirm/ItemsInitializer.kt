package app.bankTransfer.payConfirm

import adapter.delegate.BindingViewHolder
import app.binding6.ItemBinding7

internal object BeneficiaryItemsInitializer :
    (BindingViewHolder<BeneficiaryDetailsModel, ItemBinding7>) -> Unit {

    override fun invoke(holder: BindingViewHolder<BeneficiaryDetailsModel, ItemBinding7>) {
        // Each holder gets its own refresher, so the callback always binds that holder's item.
        holder.bind(ItemsRefresher(holder))
    }
}
