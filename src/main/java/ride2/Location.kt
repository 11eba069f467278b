/*
 * Describes a place by country, city, street address, optional place id and Coordinates.
 */
package ride2

import user.Coordinates

data class Location(
    val country: String,
    val city: String,
    val streetAddress: String,
    val placeId: String?,
    val coordinates: Coordinates
)
