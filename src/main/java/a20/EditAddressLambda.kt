/*
 * Opens the manual address entry screen with the given address as its argument, so an existing
 * address can be edited.
 */
package a20

import tech.prirelix.global.feature.cards.delivery.address.search.CardDeliveryAddressFragment
import app.fragment.navigateSafely
import tech.prirelix.global.domain.entity.user.Address

class EditAddressLambda(private val fragment: CardDeliveryAddressFragment) : (Address) -> Unit {

    override fun invoke(address: Address) {
        fragment.navigateSafely(ManualAddressEntryDirections(address = address))
    }
}
