package welriren

import app.binding2.OfferItemBinding
import adapter.delegate.BindingViewHolder as a_2

/**
 * Used by WelriRenAdapter; the binding type must match CashbackOfferItemBinder's output.
 */
internal object OffersAdapterDelegate : (a_2<OfferUiModel, OfferItemBinding>) -> Unit {

    override fun invoke(holder: a_2<OfferUiModel, OfferItemBinding>) {
        // On every bind, hands the holder's item to its binding
        holder.bind {
            holder.binding.setViewModel(holder.item)
        }
    }
}
