/*
 * Debtor-side state with a type string, an assigned request id and optional notes.
 */
package app.fenberen

import com.google.gson.annotations.SerializedName

data class FenbeRenDebtorDto(
    @SerializedName("type")
    var type: String,
    @SerializedName("assignedRequestMoneyId")
    var assignedRequestMoneyId: String,
    @SerializedName("notes")
    var notes: String?
)
