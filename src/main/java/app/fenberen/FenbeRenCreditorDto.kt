package app.fenberen

import com.google.gson.annotations.SerializedName

/**
 * Holds one non-null assignedFenbeRenId and nothing else.
 */
data class FenbeRenCreditorDto(
    @SerializedName("assignedFenbeRenId")
    var assignedFenbeRenId: String
)
