/*
 * A function that forwards each list of OfferUiModel to WelriRenPickedAdapter.setItems.
 */
package dalvatia

import welriren.WelriRenPickedAdapter
import welriren.OfferUiModel

internal class SetItemsSecondRef(private val receiver: WelriRenPickedAdapter) :
    (List<OfferUiModel>) -> Unit {
    override fun invoke(items: List<OfferUiModel>) = receiver.setItems(items)
}
