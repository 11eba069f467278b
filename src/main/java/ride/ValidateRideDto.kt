/*
 * Validation result with a required status string; message, distance and limit are nullable, the
 * last two as DistanceDto.
 */
package ride

import com.google.gson.annotations.SerializedName

data class ValidateRideDto(
        @SerializedName("status")
        val status: String,
        @SerializedName("message")
        val message: String?,
        @SerializedName("distance")
        val distance: DistanceDto?,
        @SerializedName("limit")
        val limit: DistanceDto?
)
