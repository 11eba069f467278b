/*
 * A function object that replaces the adapter's items with the given offer list.
 */
package app.cashback.offers

import welriren.WelriRenAdapter
import welriren.OfferUiModel

class SetAllOffersItemsReference(
    private val receiver: WelriRenAdapter
) : (List<OfferUiModel>) -> Unit by ({
    receiver.items = it
})
