/*
 * Sends the chosen address back by writing it under "CardDeliveryAddress.address" into the
 * previous back-stack entry's saved state, then pops this screen.
 */
package a20

import tech.prirelix.global.feature.cards.delivery.address.search.CardDeliveryAddressFragment
import androidx.navigation.fragment.NavHostFragment
import tech.prirelix.global.domain.entity.user.Address

class ReturnAddressResultLambda(private val fragment: CardDeliveryAddressFragment) : (Address) -> Unit {

    override fun invoke(address: Address) {
        val navController = NavHostFragment.findNavController(fragment)

        // If there is no previous entry, the result is dropped, but the pop below still runs.
        navController.previousBackStackEntry?.savedStateHandle?.set(
            "CardDeliveryAddress.address",
            address
        )

        navController.popBackStack()
    }
}
