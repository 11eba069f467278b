package app.card.delivery

import androidx.navigation.NavArgs
import tech.prirelix.global.domain.entity.user.Address

/**
 * Arguments of the manual delivery address screen: the address to edit, or null for a new one.
 */
data class CardDeliveryAddressArgs(
    val address: Address? = null
) : NavArgs
