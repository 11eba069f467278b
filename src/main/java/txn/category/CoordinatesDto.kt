package txn.category

/**
 * Merchant coordinates; each is null when the backend value doesn't parse as a number.
 */
data class CoordinatesDto(
    val latitude: Double?,
    val longitude: Double?,
)
