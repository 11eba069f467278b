/*
 * An Int rate with a nullable free-text comment.
 */
package ride

import com.google.gson.annotations.SerializedName

data class RateDto(
    @SerializedName("rate")
        val rate: Int,
    @SerializedName("comment")
        val comment: String?
)
