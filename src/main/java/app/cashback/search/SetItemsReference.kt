/*
 * Lets the adapter's setItems be passed as a function value, handing it the list through an
 * unchecked cast.
 */
package app.cashback.search

import welriren.WelriRenAdapter
import welriren.OfferUiModel

class SetItemsReference(private val receiver: WelriRenAdapter) :
    (List<OfferUiModel?>?) -> Unit {
    override operator fun invoke(items: List<OfferUiModel?>?) {
        @Suppress("UNCHECKED_CAST")
        receiver.setItems(items as List<OfferUiModel>?)
    }

}
