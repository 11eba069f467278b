/*
 * Stores each incoming address as the fragment view model's selected address, which its observers
 * then format and validate.
 */
package app.address

import tech.prirelix.global.domain.entity.user.Address
import tech.prirelix.global.feature.cards.delivery.OrderCardDeliveryFragment

class AddressSelectedHandler(private val fragment: OrderCardDeliveryFragment):
    Function1<Address, Unit> {

    override fun invoke(address: Address) {
        fragment.viewModel.selectedAddress.value = address
    }
}
