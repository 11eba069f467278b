/*
 * Opens the manual address entry screen with a null address argument, so a new address can be
 * entered.
 */
package a20

import tech.prirelix.global.feature.cards.delivery.address.search.CardDeliveryAddressFragment
import app.fragment.navigateSafely

class NewAddressLambda(private val fragment: CardDeliveryAddressFragment) : (Unit) -> Unit {

    override fun invoke(p1: Unit) {
        fragment.navigateSafely(ManualAddressEntryDirections(address = null))
    }
}
