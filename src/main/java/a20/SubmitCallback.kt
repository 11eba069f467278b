package a20

import tech.prirelix.global.feature.cards.delivery.address.search.CardDeliveryAddressFragment

/**
 * Runs once a new list of suggestions is shown: a non-empty list is shown from its first row.
 */
class SubmitCallback(
    private val isEmpty: Boolean,
    private val fragment: CardDeliveryAddressFragment
) : Runnable {
    override fun run() {
        if (!isEmpty && fragment.view != null) {
            fragment.contentBinding.placesRv.scrollToPosition(0)
        }
    }
}
