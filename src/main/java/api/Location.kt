package api

/**
 * Where a stored merchant is; either part may be missing.
 */
data class Location(
    val address: Address?,
    val coordinates: Coordinates?,
)
