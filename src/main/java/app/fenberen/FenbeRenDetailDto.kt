/*
 * Full view of one request: DataDto's fields plus an id, with each debtor widened to DebtorDto and
 * "me" still nullable.
 */
package app.fenberen

import app.dto.payment.AmountDto
import com.google.gson.annotations.SerializedName

data class FenbeRenDetailDto(
    @SerializedName("id")
    var id: String,
    @SerializedName("debtors")
    var debtors: List<DebtorDto>,
    @SerializedName("originalTransactionReference")
    var originalTransactionReference: String,
    @SerializedName("me")
    var me: AmountDto?
)
