/*
 * Gson-mapped create payload with the debtor entries, the original transaction reference and an
 * optional own AmountDto.
 */
package app.fenberen

import app.dto.payment.AmountDto
import com.google.gson.annotations.SerializedName

data class DataDto (
    @SerializedName("debtors")
    val debtors: List<DebtorCreateDto>,
    @SerializedName("originalTransactionReference")
    val originalTransactionReference: String,
    @SerializedName("me")
    val me: AmountDto?
)
