package welriren

import app.binding2.OfferItemBinding
import adapter.delegate.BindingViewHolder

/**
 * Used by WelriRenAdapter; the binding type must match CashbackOfferItemBinder's output.
 */
internal object OffersAdapterDelegate : (BindingViewHolder<OfferUiModel, OfferItemBinding>) -> Unit {

    override fun invoke(holder: BindingViewHolder<OfferUiModel, OfferItemBinding>) {
        // On every bind, hands the holder's item to its binding
        holder.bind {
            holder.binding.setViewModel(holder.item)
        }
    }
}
