/*
 * Hands the picked address back to the previous screen through its saved state handle, then pops
 * this destination and dismisses the sheet.
 */
package app.delivery.address

import tech.prirelix.global.feature.cards.delivery.picker.CardDeliveryAddressBottomSheetFragment
import androidx.navigation.fragment.NavHostFragment
import tech.prirelix.global.domain.entity.user.Address

class AddressSelectedCallback(
    private val fragment: CardDeliveryAddressBottomSheetFragment
) : (Address) -> Unit by ({
    val navController = NavHostFragment.findNavController(fragment)
    /**
     * If there is no previous back-stack entry, nothing is stored, but the pop and dismiss still
     * run.
     */
    navController.previousBackStackEntry?.savedStateHandle?.run {
        set("CardDeliveryAddress.address", it)
    }
    navController.popBackStack()
    fragment.dismiss()
})
