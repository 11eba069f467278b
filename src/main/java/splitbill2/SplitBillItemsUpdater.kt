/*
 * Bind callback for one split-bill view holder: each time the holder is bound it copies the
 * holder's current UserAmountUiModel into the row binding, and the payload list is ignored.
 */
package splitbill2

import app.binding7.AmountEditBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import ui.splitbill.UserAmountUIModel as UserAmountUiModel

class SplitBillItemsUpdater(
    private val delegate: AdapterDelegateViewBindingViewHolder<UserAmountUiModel, AmountEditBinding>
) : (List<Any>) -> Unit {

    override fun invoke(items: List<Any>) {
        // Binds the holder's current item to its row binding
        delegate.binding.setItem(delegate.item)
    }
}
