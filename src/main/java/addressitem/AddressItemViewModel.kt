package addressitem

import tech.prirelix.global.domain.entity.user.Address

/**
 * One row of the delivery address picker: the address and its two display lines.
 */
class AddressItemViewModel(
    @JvmField val address: Address,
    @JvmField val title: String,
    @JvmField val subtitle: String
)
