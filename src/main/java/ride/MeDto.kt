package ride

import dg.b_2

/**
 * acceptedTermsAndConditions is Boolean?, so null differs from false; test explicitly.
 */
data class MeDto(
    @b_2("limits")
        val limits: LimitsDto?,
        @b_2("car")
        val car: CarInfoDto?,
        @b_2("acceptedTermsAndConditions")
        val acceptedTermsAndConditions: Boolean?
)
