/*
 * Groups limits, car info and terms acceptance; all three are nullable, so any may be missing.
 */
package ride

import com.google.gson.annotations.SerializedName

data class MeDto(
    @SerializedName("limits")
        val limits: LimitsDto?,
        @SerializedName("car")
        val car: CarInfoDto?,
        @SerializedName("acceptedTermsAndConditions")
        val acceptedTermsAndConditions: Boolean?
)
