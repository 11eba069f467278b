/*
 * Wraps FenbeRenRequestDto entries under "data"; a plain class, not a data class.
 */
package app.fenberen

import com.google.gson.annotations.SerializedName

class FenbeRenListDto(
    @SerializedName("data")
    var data: List<FenbeRenRequestDto>,
)
