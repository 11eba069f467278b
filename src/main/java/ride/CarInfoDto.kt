package ride

import dg.b_2

/**
 * Only id and location may be null; every other field is required.
 */
data class CarInfoDto(
        @b_2("id")
        val id: String?,
        @b_2("name")
        val name: String,
        @b_2("description")
        val description: String,
        @b_2("licensePlate")
        val licensePlate: String,
        @b_2("location")
        val location: LocationDto?,
        @b_2("status")
        val status: String
)
