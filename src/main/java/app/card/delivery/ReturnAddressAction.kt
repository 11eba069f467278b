/*
 * Returns an address to the previous screen by writing it into that back stack entry's
 * SavedStateHandle under "CardDeliveryAddress.address", then pops this screen.
 */
package app.card.delivery

import androidx.navigation.fragment.NavHostFragment
import tech.prirelix.global.domain.entity.user.Address
import tech.prirelix.global.feature.cards.delivery.address.manually.CardDeliveryAddressManuallyFragment

internal class ReturnAddressAction(
    private val fragment: CardDeliveryAddressManuallyFragment
) : Function1<Address, Unit> {
    override fun invoke(address: Address) {
        NavHostFragment.findNavController(fragment)
            .apply {
                // The write must happen before popBackStack while the previous entry is still
                // reachable. With no previous entry nothing is stored, but the pop still runs.
                previousBackStackEntry?.savedStateHandle?.set(
                    "CardDeliveryAddress.address",
                    address
                )
            }.popBackStack()
    }
}
