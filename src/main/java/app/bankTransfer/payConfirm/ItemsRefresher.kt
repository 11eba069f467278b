package app.bankTransfer.payConfirm

import adapter.delegate.BindingViewHolder
import databinding.PaymentPayBeneficiaryFieldItemBinding

internal class ItemsRefresher(
    private val holder: BindingViewHolder<BeneficiaryDetailsModel, PaymentPayBeneficiaryFieldItemBinding>
) : (List<BeneficiaryDetailsModel>) -> Unit {

    /**
     * The passed list is not read; the row binds the holder's current item as its view model.
     */
    override fun invoke(items: List<BeneficiaryDetailsModel>) {
        holder.apply {
            binding.viewModel = item
        }
    }
}
