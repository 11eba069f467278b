package welriren

import app.binding2.OfferCardBinding
import adapter.delegate.a_2

/**
 * Used by WelriRenPickedAdapter; the binding type must match CashbackOfferPickedItemBinder's
 * output.
 */
object OfferPickedAdapterDelegate : (a_2<OfferUIModel, OfferCardBinding>) -> Unit {

    override fun invoke(holder: a_2<OfferUIModel, OfferCardBinding>) {
        // On every bind, hands the holder's item to its binding
        holder.a {
            holder.d.viewModel = holder.c()
        }
    }
}
