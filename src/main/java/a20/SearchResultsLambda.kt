/*
 * Submits each new prediction list to the fragment's adapter, with a SubmitCallback that is given
 * the fragment and whether the list is empty.
 */
package a20

import tech.prirelix.global.feature.cards.delivery.address.search.CardDeliveryAddressFragment
import tech.prirelix.global.domain.entity.adress.AddressPrediction

class SearchResultsLambda(
    private val fragment: CardDeliveryAddressFragment
) : (List<AddressPrediction>) -> Unit {

    override fun invoke(it: List<AddressPrediction>) {
        val isEmpty = it.isEmpty()
        fragment.adapter.submitList(
            it,
            SubmitCallback(isEmpty, fragment)
        )
    }
}
