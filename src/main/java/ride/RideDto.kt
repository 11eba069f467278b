/*
 * Wraps a single non-null ride id read from the rideId key.
 */
package ride

import com.google.gson.annotations.SerializedName

data class RideDto(
        @SerializedName("rideId")
        val rideId: String
)
