package ride

import dg.b_2

/**
 * Same fields as RideBodyDto; only placeId is nullable besides nothing else.
 */
data class LocationDto(
        @b_2("country")
        val country: String,
        @b_2("city")
        val city: String,
        @b_2("streetAddress")
        val streetAddress: String,
        @b_2("placeId")
        val placeId: String?,
        @b_2("coordinates")
        val coordinates: CoordinatesDto
)
