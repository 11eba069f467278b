/*
 * Sets the holder's current item as the binding's view model. Payloads are ignored, so every bind
 * rebinds the whole row.
 */
package app.bankTransfer.payConfirm

import adapter.delegate.BindingViewHolder
import app.binding6.PaymentPayBeneficiaryFieldItemBinding

internal class ItemsRefresher(
    private val holder: BindingViewHolder<BeneficiaryDetailsModel, PaymentPayBeneficiaryFieldItemBinding>
) : (List<Any>) -> Unit {

    override fun invoke(payloads: List<Any>) {
        holder.apply {
            binding.setViewModel(item)
        }
    }
}
