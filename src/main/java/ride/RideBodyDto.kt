package ride

import dg.b_2

/**
 * Matches LocationDto field for field; keep both in step when editing.
 */
data class RideBodyDto(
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
