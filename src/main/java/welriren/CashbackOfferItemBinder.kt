/*
 * Inflates a cashback_offers_item row as an OfferItemBinding for WelriRenAdapter, taking layout
 * params from the parent but leaving attachment to the list.
 */
package welriren

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.binding2.OfferItemBinding
import tech.prirelix.global.R

object CashbackOfferItemBinder : (LayoutInflater, ViewGroup) -> OfferItemBinding {

    override operator fun invoke(layoutInflater: LayoutInflater, parent: ViewGroup) =
        DataBindingUtil.inflate<OfferItemBinding>(
            layoutInflater,
            R.layout.cashback_offers_item,
            parent,
            false
        )

}
