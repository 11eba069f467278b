/*
 * Split-bill list adapter that diffs UserAmountUiModel lists off the main thread with its
 * diffCallback and draws every row through one view-binding delegate assembled from the factory,
 * predicate, bind block and inflater objects.
 */
package splitbill2

import app.binding7.AmountEditBinding
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ui.splitbill.UserAmountUIModel as UserAmountUiModel

class SplitBillAdapterDelegate : AsyncListDifferDelegationAdapter<UserAmountUiModel>(
    UserAmountUiModel.diffCallback,
    adapterDelegateViewBinding<UserAmountUiModel, UserAmountUiModel, AmountEditBinding>(
        UserAmountBindingFactory,
        SplitBillItemPredicate,
        block = DelegateRegistrar,
        layoutInflater = LayoutInflaterProvider
    )
)
