/*
 * Binds each debtor row by passing the holder's SplitBillDebtorUIModel item to its data-binding
 * layout as the view model.
 */
package splitbill.debtor

import adapter.delegate.BindingViewHolder
import app.ui.binding2.DebtorItemBaseBinding

internal object AddDelegateAction :
    (BindingViewHolder<SplitBillDebtorUIModel, DebtorItemBaseBinding>) -> Unit {
    override fun invoke(holder: BindingViewHolder<SplitBillDebtorUIModel, DebtorItemBaseBinding>) {
        holder.bind { holder.binding.setViewModel(holder.item) }
    }
}
