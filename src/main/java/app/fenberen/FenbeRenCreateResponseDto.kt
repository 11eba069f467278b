/*
 * Reply to a create call, carrying only the new request's id string.
 */
package app.fenberen

import com.google.gson.annotations.SerializedName

data class FenbeRenCreateResponseDto(
    @SerializedName("id")
    var id: String,
)
