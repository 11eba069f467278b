package txn.category

import app.dto.AddressDto

/**
 * Where a merchant is; either part may be missing.
 */
data class CardLocation(
    val address: AddressDto?,
    val coordinates: CoordinatesDto?,
)
