package api

/**
 * Stored merchant coordinates, kept as text.
 */
data class Coordinates(
    val latitude: String,
    val longitude: String,
)
