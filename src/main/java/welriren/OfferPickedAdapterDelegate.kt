package welriren

import app.binding2.OfferCardBinding
import adapter.delegate.BindingViewHolder as a_2

/**
 * Used by WelriRenPickedAdapter; the binding type must match CashbackOfferPickedItemBinder's
 * output.
 */
internal object OfferPickedAdapterDelegate : (a_2<OfferUiModel, OfferCardBinding>) -> Unit {

    override fun invoke(holder: a_2<OfferUiModel, OfferCardBinding>) {
        // On every bind, hands the holder's item to its binding
        holder.bind {
            holder.binding.setViewModel(holder.item)
        }
    }
}
