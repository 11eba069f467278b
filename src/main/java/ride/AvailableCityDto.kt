package ride

import dg.b_2

/**
 * status stays a raw String; callers compare against expected values themselves.
 */
data class AvailableCityDto(
        @b_2("country")
        val countryCode: String,
        @b_2("city")
        val city: String,
        @b_2("status")
        val status: String
)
