/*
 * A function that forwards each list of OfferUiModel to WelriRenAdapter.setItems.
 */
package dalvatia

import welriren.WelriRenAdapter
import welriren.OfferUiModel

internal class SetItemsFirstRef(private val receiver: WelriRenAdapter) :
    (List<OfferUiModel>) -> Unit {
    override fun invoke(items: List<OfferUiModel>) = receiver.setItems(items)
}
