/*
 * Inflates a cashback_offers_picked_item row as an OfferCardBinding for WelriRenPickedAdapter,
 * taking layout params from the parent without attaching the view to it.
 */
package welriren

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.binding2.OfferCardBinding
import tech.prirelix.global.R

object CashbackOfferPickedItemBinder : (LayoutInflater, ViewGroup) -> OfferCardBinding {

    override operator fun invoke(layoutInflater: LayoutInflater, parent: ViewGroup) =
        DataBindingUtil.inflate<OfferCardBinding>(
            layoutInflater,
            R.layout.cashback_offers_picked_item,
            parent,
            false
        )

}
