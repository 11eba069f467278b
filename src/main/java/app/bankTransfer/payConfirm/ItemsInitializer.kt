/*
 * Gives each new view holder an ItemsRefresher as its bind callback, so later binds go through
 * that refresher.
 */
package app.bankTransfer.payConfirm

import adapter.delegate.BindingViewHolder
import app.binding6.PaymentPayBeneficiaryFieldItemBinding

internal object BeneficiaryItemsInitializer :
    (BindingViewHolder<BeneficiaryDetailsModel, PaymentPayBeneficiaryFieldItemBinding>) -> Unit {

    override fun invoke(holder: BindingViewHolder<BeneficiaryDetailsModel, PaymentPayBeneficiaryFieldItemBinding>) {
        holder.bind(ItemsRefresher(holder))
    }
}
