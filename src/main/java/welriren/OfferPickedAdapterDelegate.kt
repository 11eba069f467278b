package welriren

import app.binding2.OfferCardBinding
import adapter.delegate.BindingViewHolder

/**
 * Used by WelriRenPickedAdapter; the binding type must match CashbackOfferPickedItemBinder's
 * output.
 */
internal object OfferPickedAdapterDelegate : (BindingViewHolder<OfferUiModel, OfferCardBinding>) -> Unit {

    override fun invoke(holder: BindingViewHolder<OfferUiModel, OfferCardBinding>) {
        // On every bind, hands the holder's item to its binding
        holder.bind {
            holder.binding.setViewModel(holder.item)
        }
    }
}
