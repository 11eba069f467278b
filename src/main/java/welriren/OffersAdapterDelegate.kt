package welriren

import app.binding2.OfferItemBinding
import adapter.delegate.a_2

/**
 * Used by WelriRenAdapter; the binding type must match CashbackOfferItemBinder's output.
 */
object OffersAdapterDelegate : (a_2<OfferUIModel, OfferItemBinding>) -> Unit {

    override fun invoke(holder: a_2<OfferUIModel, OfferItemBinding>) {
        // On every bind, hands the holder's item to its binding
        holder.a {
            holder.d.viewModel = holder.c()
        }
    }
}
