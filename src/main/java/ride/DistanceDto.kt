/*
 * A Double distance value paired with its unit as a string.
 */
package ride

import com.google.gson.annotations.SerializedName

data class DistanceDto(
        @SerializedName("value")
        val value: Double,
        @SerializedName("unit")
        val unit: String
)
