/*
 * Block run for each new split-bill view holder: it registers a SplitBillItemsUpdater as the bind
 * callback, so every bind puts the holder's item into its binding.
 */
package splitbill2

import app.binding7.AmountEditBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import ui.splitbill.UserAmountUIModel as UserAmountUiModel

object DelegateRegistrar : (AdapterDelegateViewBindingViewHolder<UserAmountUiModel, AmountEditBinding>) -> Unit {

    override fun invoke(delegate: AdapterDelegateViewBindingViewHolder<UserAmountUiModel, AmountEditBinding>) {
        delegate.bind(SplitBillItemsUpdater(delegate))
    }
}
